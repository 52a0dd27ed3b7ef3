package com.nordanex.lotteryunitedstates;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.appsrescue.newyork.R;
import com.nordanex.lotteryunitedstates.controllers.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher under Robolectric, its host here, and prints what the screen
 * shows once the home page has been asked for. Left out of the test run: the README's start
 * command runs it.
 */
public class AppRun extends BackendTest {

    @Test
    public void start() throws Exception {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final WebView webView = (WebView) main.findViewById(R.id.webview);
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        System.out.println("== " + main.getTitle());
        print(main.getWindow().getDecorView(), "");
        System.out.println("== web page: " + shadowOf(webView).getLastLoadedUrl());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println(indent + "[web page]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
