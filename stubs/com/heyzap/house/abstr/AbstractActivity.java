// Stand-in for the Heyzap SDK (outside code that can't be had here), written from this project's callers.
package com.heyzap.house.abstr;

public class AbstractActivity {

    public interface AdActionListener {
        void show();

        void resume();

        void skip(Integer reason);

        void hide();

        void click();

        void clickUrl(String url, String extra);

        void completed();

        void error();

        void restart();

        void progress(int position, float fraction);
    }
}
