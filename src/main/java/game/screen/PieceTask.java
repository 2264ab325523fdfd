/*
 * Runs the callbacks queued inside piece animations, chosen by mode. Mode 0 plays a step pulse
 * sound. Mode 1 runs after a move ends: it grants extra turns, checks for a capture and either
 * sends the captured piece home or reports the finished move. Any other mode plays a stop sound
 * and is used for the captured piece.
 */
package game.screen;

import actions.Actions;

import actions.SequenceAction;

import app.ludo.PathNode;

import math.Interpolation;

import scene.Action;

import tasks.GameTask;

public final class PieceTask
implements Runnable
{
    public final int mode;
    public final Piece piece;
    public PieceTask(Piece piece, int mode)
    {
        this.mode = mode;
        this.piece = piece;
    }
    @Override public final void run()
    {
        switch(mode)
        {
            case 0:
            {
                Piece piece = this.piece;
                // Pieces still in the yard make no step sound, and the sound also needs the
                // trigger to be active.
                if (!piece.isInYard())
                {
                    if (piece.trigger.isActive()) piece.pulse.play();
                }
                break;
            }
            case 1:
            {
                Piece movedp = piece;
                // The table is reached through the holder that GameTable.addEffects gave each
                // piece.
                GameTable table = movedp.gameHolder.table;
                {
                    // A piece reaching home grants an extra turn, except when it was the seat's
                    // last one. The table.isFinished call may also set the table's finished flag.
                    if (movedp.isFinished() && !table.isFinished() )
                        ++table.extraTurns;

                    // no capture from the yard or from these board positions
                    boolean blocked;
                    if (!piece.isInYard())
                    {
                        int index = piece.getPathNode().kind;
                        blocked = index == 0
                                || index == 8
                                || index == 13
                                || index == 21
                                || index == 26
                                || index == 34
                                || index == 39
                                || index == 47
                                || index > 100;
                    }
                    else blocked = true;

                    // a capture happens only when exactly one opponent piece shares the position
                    Piece pl = null;
                    if (!blocked && !movedp.isFinished())
                    {
                        for (Piece p : table.seatPieces)
                        {
                            // Nodes are compared by reference, so pieces count as sharing a square
                            // only when both point to the same PathNode object.
                            if (p.getPathNode() == movedp.getPathNode())
                            {
                                if (pl == null) pl = p;
                                else
                                {
                                    pl = null;
                                    break;
                                }
                            }
                        }
                    }

                    if (pl != null)
                    {
                        // A capture also grants the mover an extra turn.
                        ++table.extraTurns;
                        {
                            GameTask t = new GameTask
                                    (table
                                    ,movedp
                                    );

                            SequenceAction seq = Actions.action(SequenceAction.class);
                            {
                                // The captured piece first plays its stop sound through the
                                // default mode.
                                Action act = Actions.run(new PieceTask(pl,2));
                                seq.actions.add(act);
                                if(seq.target != null) act.setTarget(seq.target);
                            }
                            {
                                // Walks the captured piece back node by node at 0.04s each.
                                // Example: a piece at stepIndex 20 passes nodes 19 down to 0 in
                                // 0.8s.
                                int i = pl.stepIndex;
                                while (--i >= 0)
                                {
                                    PathNode p = pl.path.get(i);
                                    Action act = Actions.moveTo(pl.baseX + p.x,pl.baseY + p.y,
                                            0.04f, Interpolation.linear);
                                    seq.actions.add(act);
                                    if(seq.target != null ) act.setTarget(seq.target);
                                }
                            }
                            {
                                // The GameTask for the mover runs only after the captured piece is
                                // home. In this branch onMoveFinished is not called here.
                                Action act = Actions.run(t);
                                seq.actions.add(act);
                                if(seq.target != null) act.setTarget(seq.target);
                            }
                            pl.addAction(seq);
                            // The logical index is reset at once, before the walk-back animation
                            // has played.
                            pl.stepIndex = 0;
                        }
                    }
                    else
                    {
                        // Without a pending extra turn the dice is hidden. With one, it stays for
                        // endTurn, which will use up that extra turn.
                        if (!table.hasExtraTurns()) table.resetDice();
                        table.listener.onMoveFinished(table, piece);
                    }
                }
                break;
            }
            default:
            {
                Piece piece = this.piece;
                {
                    if (piece.trigger.isActive()) piece.stopFx.play();
                }
                break;
            }
        }
    }
}
