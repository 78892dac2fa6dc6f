// Stand-in for Acp: requests the missing runtime permissions through a headless fragment and reports granted/denied on the main thread.
package com.mylhyl.acp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private final Context mContext;

    private Acp(Context context) {
        mContext = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    /**
     * Asks at once and shows no rationale or denied dialog, unlike the library, which shows these
     * with the messages set in AcpOptions.
     */
    public void request(AcpOptions options, final AcpListener listener) {
        final List<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onGranted();
                }
            });
            return;
        }
        FragmentActivity activity = findActivity(mContext);
        if (activity == null) {
            // Nothing can show the system prompt without an activity.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onDenied(missing);
                }
            });
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mListener = listener;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "acp_request").commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** Headless fragment that asks for the permissions and forwards the answer. */
    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        AcpListener mListener;

        public RequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null || mListener == null) {
                // Recreated without a request to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (mListener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < mPermissions.length; i++) {
                String permission = mPermissions[i];
                int index = indexOf(permissions, permission);
                if (index < 0 || index >= grantResults.length
                        || grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            AcpListener listener = mListener;
            mListener = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }

        private static int indexOf(String[] array, String value) {
            for (int i = 0; array != null && i < array.length; i++) {
                if (value.equals(array[i])) {
                    return i;
                }
            }
            return -1;
        }
    }
}
