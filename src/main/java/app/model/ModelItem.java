package app.model;

/** One entry of a model list that ModelClickListener hands to its ModelSelector. */
public class ModelItem {
}
