package animations;

/** Stand-in for libGDX's SequenceAction under the name GameTable and PieceTask use; members live in animations.ParallelAnimation and actions.SequenceAction. */
public class SequenceAnimation extends actions.SequenceAction {
}
