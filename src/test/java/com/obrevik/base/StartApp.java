package com.obrevik.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start command (see README): brings up the backend stand-in, starts the app from the
 * manifest's launcher intent, follows each activity it starts and prints which screen shows, with
 * a screenshot of each in target/screens. Given -Dphone= and -Dpassword=, it types them into the
 * login screen, presses the button and follows into the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shot;
    private int printed;

    @Test
    public void start() {
        Phone phone = new Phone();
        System.out.println("backend stand-in: http://127.0.0.1:" + Phone.backend().port() + "/");
        phone.launch();
        show(phone);
        String number = System.getProperty("phone");
        String password = System.getProperty("password");
        if (number != null && password != null) {
            phone.type(R.id.ev_name, number).type(R.id.ev_psd, password).click(R.id.bt_ok);
            show(phone);
        }
    }

    private void show(Phone phone) {
        for (; printed < phone.history.size(); printed++) {
            System.out.println("started: " + phone.history.get(printed));
        }
        System.out.println("showing: " + phone.current().getClass().getSimpleName());
        File file = phone.screenshot(new File("target/screens/" + (++shot) + "-" + phone.current().getClass().getSimpleName() + ".png"));
        System.out.println("screenshot: " + file.getPath());
    }
}
