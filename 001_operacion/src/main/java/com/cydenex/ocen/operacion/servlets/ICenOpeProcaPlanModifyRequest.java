package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * VO that defines the fields that the servlet "CenOpeProcaPlanModify" 
 * receives.
 */

public interface ICenOpeProcaPlanModifyRequest extends Request, IValidable {
                                
	/**
	 * Returns the field "id_secuencial_elementos".
	 * 
	 * @return the field value, it can be <i>null</i> if the field was not request
	 *         
	 * @throws InvalidRequest if some error occurs during the fields management.
	 */
	public Long getIdSecuencialElementos() throws InvalidRequest ;	
								
	/**
	 * Returns the field "date_plan".
	 * 
	 * @return the field value, it can be <i>null</i> if the field was not request
	 *         
	 * @throws InvalidRequest if some error occurs during the fields management.
	 */
	public Date getDatePlan() throws InvalidRequest ;	
								
	/**
	 * Returns the field "date_ini".
	 * 
	 * @return the field value, it can be <i>null</i> if the field was not request
	 *         
	 * @throws InvalidRequest if some error occurs during the fields management.
	 */
	public Date getDateIni() throws InvalidRequest ;	
								
	/**
	 * Returns the field "date_fin".
	 * 
	 * @return the field value, it can be <i>null</i> if the field was not request
	 *         
	 * @throws InvalidRequest if some error occurs during the fields management.
	 */
	public Date getDateFin() throws InvalidRequest ;	
								
	
	/**
	 * Holds the four request fields. It does not declare that it implements the enclosing
	 * interface, so accessor names and types must be kept in step with it by hand.
	 */
	static class __CenOpeProcaPlanModify__ extends ExchangeStructure {
    	private int nInitialSimpleDefinition;
    	
		protected __CenOpeProcaPlanModify__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The superclass gets the flags as (mandatory, repeatable), the reverse of this
            // constructor's parameter order. The no-argument constructor passes false for both, so
            // the order has no effect there.
            super(strName, bMandatory, bRepeatable);
            // The accessors read by position from this array: id_secuencial_elementos is base + 0,
            // date_plan base + 1, date_ini base + 2, date_fin base + 3. Reordering it changes what
            // each getter returns.
            ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_Long("id_secuencial_elementos", "", true),
						new ExchangeVariable_Date("date_plan", ""),
						new ExchangeVariable_Date("date_ini", "", true),
						new ExchangeVariable_Date("date_fin", "", true),
			};
            // This is the base index where these definitions start, and every accessor offsets
            // from it.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
		public __CenOpeProcaPlanModify__() {
            this("CenOpeProcaPlanModify", false, false);
            // Only the no-argument constructor installs an arranger. Callers of the protected
            // constructor get none from it.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
						
		public Long getIdSecuencialElementos() throws InvalidRequest {
            // The cast must match the ExchangeVariable type declared at the same position, Long
            // here and Date for the other three.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
        
						
		public Date getDatePlan() throws InvalidRequest {
            return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
        
						
		public Date getDateIni() throws InvalidRequest {
            return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
        
						
		public Date getDateFin() throws InvalidRequest {
            return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
        
						
	}

}
