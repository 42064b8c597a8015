/*
 * Stand-in for JODConverter 3's DefaultOfficeManagerConfiguration: the settings JodConverterManager
 * gives, handed on to JODConverter 4's LocalOfficeManager builder.
 */
package org.artofsolving.jodconverter.office;

import org.jodconverter.local.office.LocalOfficeManager;

/**
 * JODConverter 3 also accepts a File office home, several port numbers and a per-process task
 * limit.
 */
public class DefaultOfficeManagerConfiguration {

    private final LocalOfficeManager.Builder builder = LocalOfficeManager.builder();

    public DefaultOfficeManagerConfiguration setPortNumber(int portNumber) {
        builder.portNumbers(portNumber);
        return this;
    }

    public DefaultOfficeManagerConfiguration setOfficeHome(String officeHome) {
        builder.officeHome(officeHome);
        return this;
    }

    public DefaultOfficeManagerConfiguration setTaskExecutionTimeout(long taskExecutionTimeout) {
        builder.taskExecutionTimeout(taskExecutionTimeout);
        return this;
    }

    public DefaultOfficeManagerConfiguration setTaskQueueTimeout(long taskQueueTimeout) {
        builder.taskQueueTimeout(taskQueueTimeout);
        return this;
    }

    public OfficeManager buildOfficeManager() {
        return new OfficeManager(builder.build());
    }
}
