/*
 * Stand-in for JODConverter 3's OfficeManager: starts and stops the office processes through
 * JODConverter 4's LocalOfficeManager.
 */
package org.artofsolving.jodconverter.office;

/**
 * Only start and stop; JODConverter 3's OfficeManager interface also declares execute and
 * isRunning.
 */
public class OfficeManager {

    private final org.jodconverter.core.office.OfficeManager delegate;

    OfficeManager(org.jodconverter.core.office.OfficeManager delegate) {
        this.delegate = delegate;
    }

    public void start() throws OfficeException {
        try {
            delegate.start();
        } catch (org.jodconverter.core.office.OfficeException e) {
            throw new OfficeException("could not start the office manager", e);
        }
    }

    public void stop() throws OfficeException {
        try {
            delegate.stop();
        } catch (org.jodconverter.core.office.OfficeException e) {
            throw new OfficeException("could not stop the office manager", e);
        }
    }
}
