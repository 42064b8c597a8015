/*
 * Builds the result for sending an informe: the outer structure holds a single Sent child whose
 * one Boolean field, value, carries the outcome. A caller fills a Sent with setValue and passes it
 * to setSent. setSent stores it at index 0 and then hands that definition to the arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeInInSendInformeResult extends Result, IValidable
{
    void setSent(Sent sent) throws InvalidResult;

    public static class __CenOpeInInSendInforme__ extends ExchangeStructure
    {

        public __CenOpeInInSendInforme__()
        {
            super( "cen_ope_in_in_send_informe", false , false) ;

            {
                ExchangeStructure[] complexDefinitions =
                {
                      new Sent ()
                };
                // Assigned directly rather than appended, so Sent sits at index 0, the literal
                // that setSent uses.
                this .complexDefinitions = complexDefinitions;
            }

        }

        public void setSent(Sent sent) throws InvalidResult
        {
            complexDefinitions[0].writeOnlyInstance(sent);
            // Runs after writeOnlyInstance, so the arranger receives the definition that already
            // holds the new Sent.
            readArranger().updateComplexStructure(complexDefinitions[0]);
        }

    }

    static public class Sent extends ExchangeStructure
    {

        public Sent()
        {
            super("sent", false, false);

            ExchangeVariable[] fields =
            {
                new ExchangeVariable_Boolean("value", "", true)
            };
            this.fields=(fields);
        }

        public void setValue(boolean value)
                throws InvalidResult
        {
            // Boxes the flag into a Boolean and writes it to field 0, the only field.
            writeFieldValueObj(this.fields[0], new Boolean(value));
        }

    }
}
