/*
 * Models the INGE_INDISP_MSG request as one structure whose whole content is a single String value
 * named CenOpeInGeIndispMSG, held in innerField.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Encapsula el Request para la operacion INGE_INDISP_MSG
*/
public interface ICenOpeInGeIndispMSGRequest extends Request, IValidable
{
    public String get() throws InvalidRequest;


    public class __CenOpeInGeIndispMSG__ extends ExchangeStructure
    {

        protected __CenOpeInGeIndispMSG__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            // No definitions are appended here; the request is this one field.
            innerField = new ExchangeVariable_String("CenOpeInGeIndispMSG", "");
        }

        public __CenOpeInGeIndispMSG__()
        {
            this("CenOpeInGeIndispMSG", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public String get() throws InvalidRequest
        {
            // Reads the value with flag false, as the object-typed reads in the other requests do.
            return (String) readFieldValue(innerField, false);
        }
    }
}
