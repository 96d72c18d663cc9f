package app.download.task;

import app.model.ModelItem;

/** Takes the model picked in a dialog list (see ModelClickListener). */
public interface ModelSelector {
    void selectModel(ModelItem item);
}
