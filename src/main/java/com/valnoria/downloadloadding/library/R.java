package com.valnoria.downloadloadding.library;

/**
 * Auto-generated resource class — do not edit by hand.
 */
public final class R {

    private R() {}

    // -------------------------------------------------------------------------
    // attr — styleable attribute IDs
    // -------------------------------------------------------------------------

    public static final class attr {

        private attr() {}

        public static final int arrow_color              = 0x7f040051;

        public static final int done_text_color          = 0x7f040133;

        public static final int loading_circle_back_color = 0x7f040221;

        public static final int loading_line_color       = 0x7f040222;

        public static final int progress_line_color      = 0x7f04028e;

        public static final int progress_text_color      = 0x7f04028f;
    }

    // -------------------------------------------------------------------------
    // styleable
    // -------------------------------------------------------------------------

    public static final class styleable {

        private styleable() {}

        /**
         * Indices into the {@link #GADownloadingView} typed array.
         *
         * <pre>
         *  index&nbsp;&nbsp;&nbsp;name
         *  --------  ----------------------------
         *      0     arrow_color
         *      1     done_text_color
         *      2     loading_circle_back_color
         *      3     loading_line_color
         *      4     progress_line_color
         *      5     progress_text_color
         * </pre>
         */
        public static final int[] GADownloadingView = {
            R.attr.arrow_color,                  //0
            R.attr.done_text_color,              //1
            R.attr.loading_circle_back_color,    //2
            R.attr.loading_line_color,           //3
            R.attr.progress_line_color,          //4
            R.attr.progress_text_color           //5
        };

        public static final int GADownloadingView_arrow_color                    = 0;
        public static final int GADownloadingView_done_text_color                = 1;
        public static final int GADownloadingView_loading_circle_back_color      = 2;
        public static final int GADownloadingView_loading_line_color             = 3;
        public static final int GADownloadingView_progress_line_color            = 4;
        public static final int GADownloadingView_progress_text_color            = 5;
    }

    // -------------------------------------------------------------------------
    // string
    // -------------------------------------------------------------------------

    public static final class string {

        private string() {}

        public static final int app_name = 0x7f110030;
    }
}
