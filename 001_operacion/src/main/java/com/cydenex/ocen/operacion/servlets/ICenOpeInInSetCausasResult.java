/*
 * Builds the result for changing causas: the outer structure holds one Modified child with a
 * single Boolean field, value. Callers set the flag with Modified.setValue, then pass the instance
 * to setModified. setModified stores it at index 0 and then passes that definition to the
 * arranger's updateComplexStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeInInSetCausasResult extends Result, IValidable
{
    public void setModified(Modified modified) throws InvalidResult;

    public static class __CenOpeInInSetCausas__ extends ExchangeStructure
    {

        public __CenOpeInInSetCausas__()
        {
            super("cen_ope_in_in_set_causas", false, false);

            {
                ExchangeStructure[] complexDefinitions =
                {
                        new Modified()
                };

                // Direct assignment fixes Modified at index 0, the literal that setModified uses.
                this.complexDefinitions = complexDefinitions;
            }

        }

        public void setModified(Modified modified)
            throws InvalidResult
        {
            complexDefinitions[0].writeOnlyInstance(modified);
            // Called after writeOnlyInstance, so the arranger is handed the definition already
            // holding the new Modified.
            readArranger().updateComplexStructure(this.complexDefinitions[0]);
        }

    }

    static public class Modified extends ExchangeStructure
    {

        public Modified()
        {
            super("modified", false, false);

            ExchangeVariable[] fields =
            {
                    new ExchangeVariable_Boolean ("value", "", true)
            };

            this.fields = fields;
        }

        public void setValue(boolean value)
            throws InvalidResult
        {
            // Boxes the flag into a Boolean before writing it to field 0.
            writeFieldValueObj(this.fields[0], (new Boolean(value)));
        }

    }
}
