package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * VO that defines the fields that the servlet "CenOpeProdGetValues" 
 * receives.
 */

public interface ICenOpeProdGetValuesRequest extends Request, IValidable {
                                
	/**
	 * Returns the field "fecha_ini".
	 * 
	 * @return the field value, it can be <i>null</i> if the field was not request
	 *         
	 * @throws InvalidRequest if some error occurs during the fields management.
	 */
	public Date getFechaIni() throws InvalidRequest ;	
								
	/**
	 * Returns the field "cod_grupo".
	 * 
	 * @return the field value, it can be <i>null</i> if the field was not request
	 *         
	 * @throws InvalidRequest if some error occurs during the fields management.
	 */
	public String getCodGrupo() throws InvalidRequest ;	
								
	
	/**
	 * Holds the two request fields. The getters mirror the enclosing interface by hand, since the
	 * class does not declare that it implements it.
	 */
	static class __CenOpeProdGetValues__ extends ExchangeStructure {
    	private int nInitialSimpleDefinition;
    	
		protected __CenOpeProdGetValues__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The superclass receives mandatory before repeatable, the reverse of this
            // constructor's parameter order.
            super(strName, bMandatory, bRepeatable);
            // The getters read by position: fecha_ini is base + 0 and cod_grupo is base + 1.
            // Swapping entries here breaks both casts.
            ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_Date("fecha_ini", "", true),
						new ExchangeVariable_String("cod_grupo", "", true),
			};
            // This is the base index where these definitions start, and each getter offsets from
            // it.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
		public __CenOpeProdGetValues__() {
            this("CenOpeProdGetValues", false, false);
            // Only the no-argument constructor installs an arranger.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
						
		public Date getFechaIni() throws InvalidRequest {
            // A Date cast, matching the ExchangeVariable_Date at offset 0.
            return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
        
						
		public String getCodGrupo() throws InvalidRequest {
            // A String cast, matching the ExchangeVariable_String at offset 1.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
        
						
	}

}
