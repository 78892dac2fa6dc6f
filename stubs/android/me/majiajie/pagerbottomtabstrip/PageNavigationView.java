// Stand-in for PagerBottomTabStrip: a bottom bar of icon+title tabs, configured with material() and driven by a NavigationController.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<int[]> icons = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> checkedColors = new ArrayList<>();
        private int defaultColor = 0xFF333333;
        private boolean tintIcon = true;

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            icons.add(new int[]{drawable, checkedDrawable});
            titles.add(title);
            checkedColors.add(checkedColor);
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public MaterialBuilder dontTintIcon() {
            tintIcon = false;
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            List<NavigationController.Item> items = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                LinearLayout tab = new LinearLayout(context);
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(0, (int) (6 * density), 0, (int) (4 * density));
                ImageView icon = new ImageView(context);
                tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
                TextView title = new TextView(context);
                title.setText(titles.get(i));
                title.setTextSize(12);
                tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                items.add(new NavigationController.Item(tab, icon, title, icons.get(i)[0], icons.get(i)[1],
                        checkedColors.get(i), defaultColor, tintIcon));
            }
            return new NavigationController(items);
        }
    }
}
