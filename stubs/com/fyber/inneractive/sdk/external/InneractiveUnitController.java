// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    private InneractiveAdSpot adSpot;
    private InneractiveContentController selectedContentController;

    public void setAdSpot(InneractiveAdSpot spot) {
        adSpot = spot;
    }

    public InneractiveAdSpot getAdSpot() {
        return adSpot;
    }

    public void setSelectedContentController(InneractiveContentController controller) {
        selectedContentController = controller;
    }

    public InneractiveContentController getSelectedContentController() {
        return selectedContentController;
    }

    /** The events listener of the selected content controller. */
    public Object getEventsListener() {
        return selectedContentController != null ? selectedContentController.getEventsListener() : null;
    }

    public interface EventsListener {
    }

    public static class EventsListenerAdapter implements EventsListener {
    }
}
