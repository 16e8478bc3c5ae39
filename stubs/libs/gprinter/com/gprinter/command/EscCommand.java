/*
 * Stand-in for the Gprinter SDK's ESC/POS command builder (com.gprinter.command.EscCommand); the
 * SDK is not served by Maven Central.
 *
 * The app uses only the nested ENABLE switch (passed to LabelCommand.addTear), so only that is
 * provided.
 */
package com.gprinter.command;

public class EscCommand {

    public EscCommand() {
    }

    /** An on/off switch; getValue() is the numeric form used in printer commands. */
    public enum ENABLE {
        OFF(0),
        ON(1);

        private final int value;

        ENABLE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
