/*
 * Defines the request that asks for a nomination to be generated, wrapping a single nested
 * NominationData element. The outer structure registers one NominationData as its only complex
 * definition, and getNominationData returns instance 0 of it. NominationData in turn registers
 * five simple fields, type and toller as Long and three DateTime values, which its getters read by
 * position and return as java.util.Date.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

import java.util.Date;

public interface ICenBdiShpGenerateNominationRequest extends Request, IValidable {

	/**
	 * @return NominationData
	 *
	 */
	com.cydenex.ocen.shp.servlets.ICenBdiShpGenerateNominationRequest.NominationData
		getNominationData() throws InvalidRequest;
	


    /**
     * __CenBdiShpGenerateNominationRequestBase__
     * 
     */
    static class __CenBdiShpGenerateNomination__ extends isf.servlets.ExchangeStructure {

    	/**
    	 * Base index into the complex definitions; NominationData sits at base + 0 because it is
    	 * the only entry appended.
    	 */
    	private int nInitialComplexDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpGenerateNomination__(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeStructure[] tcdefinitions = {

				new com.cydenex.ocen.shp.servlets.ICenBdiShpGenerateNominationRequest.NominationData(),
				
			};
			nInitialComplexDefinition = appendComplexDefinitions(tcdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpGenerateNomination__() {

			this("CenBdiShpGenerateNomination", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * @return NominationData
         * Inner tag
		 */
		public com.cydenex.ocen.shp.servlets.ICenBdiShpGenerateNominationRequest.NominationData
			getNominationData() throws InvalidRequest {

			// Reads only instance 0 of the single complex definition; the getter takes no index
			// parameter, unlike getRow in the calculation-tables request.
			return (com.cydenex.ocen.shp.servlets.ICenBdiShpGenerateNominationRequest.NominationData)
				readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

    }
	
	
    /**
     * NominationData
     * 
     */
    static class NominationData extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected NominationData(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_Long("type", "Tipo de nominacion"),
				
				new isf.servlets.ExchangeVariable_Long("toller", "Identificador de empresa"),
				
				new isf.servlets.ExchangeVariable_DateTime("generation_date", "Fecha de generación"),
				
				new isf.servlets.ExchangeVariable_DateTime("initial_date", "Fecha de Inicio"),
				
				new isf.servlets.ExchangeVariable_DateTime("final_date", "Fecha de Fin"),
				
			};
			// Field positions run from base + 0 to base + 4 in array order: type, toller,
			// generation_date, initial_date, final_date.
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public NominationData() {

			// The element name is Nomination_Data, with an underscore, while the class and its
			// getter use NominationData.
			this("Nomination_Data", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		
		

		/**
		 * @return Long
		 *
		 */
		public Long getType() throws InvalidRequest {

			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		/**
		 * @return Long
		 *
		 */
		public Long getToller() throws InvalidRequest {

			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		/**
		 * @return Date
		 *
		 */
		public Date getGenerationDate() throws InvalidRequest {

			// Positions 2 to 4 are the DateTime variables, cast here to java.util.Date; changing a
			// definition's type without its getter's cast would raise ClassCastException on read.
			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		/**
		 * @return Date
		 *
		 */
		public Date getInitialDate() throws InvalidRequest {

			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		/**
		 * @return Date
		 *
		 */
		public Date getFinalDate() throws InvalidRequest {

			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}
    

    }
}
