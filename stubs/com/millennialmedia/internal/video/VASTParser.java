// Stand-in for the Millennial Media SDK (outside code that can't be had here), written from this project's callers.
package com.millennialmedia.internal.video;

import java.util.List;

public class VASTParser {

    public static class Ad {
        public List creatives;
    }

    public static class Creative {
        public LinearAd linearAd;
        public List companionAds;
    }

    public static class CompanionAd {
        public String companionClickThrough;
        public List companionClickTracking;
    }

    public static class LinearAd {
        public VideoClicks videoClicks;
        public List icons;
        public List mediaFiles;
    }

    public static class VideoClicks {
        public String clickThrough;
        public List clickTrackingUrls;
        public List customClickUrls;
    }

    public static class Icon {
        public IconClicks iconClicks;
    }

    public static class IconClicks {
        public String clickThrough;
        public List clickTrackingUrls;
    }

    public static class MediaFile {
        public String url;
    }

    public static class Button {
        public ButtonClicks buttonClicks;
    }

    public static class ButtonClicks {
        public String clickThrough;
        public List clickTrackingUrls;
    }
}
