package pipeline;

/**
 * Stand-in for an item type of a library pipeline (its real name is lost in the copy) that
 * app.bridge.SwitchingCallback passes through unchanged.
 */
public class PipelineItem {
}
