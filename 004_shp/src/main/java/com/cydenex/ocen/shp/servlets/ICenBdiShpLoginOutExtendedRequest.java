/*
 * Defines the logout request as four String fields: user id, user name, session id and authority
 * id. The nested structure registers all four in its constructor, and each getter and setter
 * addresses one field by its position from a shared base index. Setters write the value and then
 * call updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;

public interface ICenBdiShpLoginOutExtendedRequest extends Request, IValidable {


	/**
	 * @return String
	 *
	 */
	String getUserId() throws InvalidRequest;


	/**
	 * @param userId
	 *
	 *
	 */
	void setUserId(String userId) throws InvalidResult;


	/**
	 * @return String
	 *
	 */
	String getUserName() throws InvalidRequest;


	/**
	 * @param userName
	 *
	 *
	 */
	void setUserName(String userName) throws InvalidResult;


	/**
	 * @return String
	 *
	 */
	String getXsessionId() throws InvalidRequest;


	/**
	 * @param xsessionId
	 *
	 *
	 */
	void setXsessionId(String xsessionId) throws InvalidResult;


	/**
	 * @return String
	 *
	 */
	String getXauthorityId() throws InvalidRequest;


	/**
	 * @param xauthorityId
	 *
	 *
	 */
	void setXauthorityId(String xauthorityId) throws InvalidResult;

	/***
	 * @return Resultado inicializado
	 */
	Result toResult() throws InvalidResult;

    /**
     * __CenBdiShpLoginOutRequestBase__
     * 
     */
    static class __CenBdiShpLoginOut__ extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpLoginOut__(String strName, boolean bRepeatable, boolean bMandatory) {

 			// Flags go to super as mandatory then repeatable, swapped from the parameter order,
 			// with no effect while both are false.
 			super(strName, bMandatory, bRepeatable);

			// All four are built with the extra true argument; the declared names are sessionId
			// and authorityId, while the matching accessors are named XsessionId and XauthorityId.
			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_String("userId", "", true),
				
				new isf.servlets.ExchangeVariable_String("userName", "", true),
				
				new isf.servlets.ExchangeVariable_String("sessionId", "", true),
				
				new isf.servlets.ExchangeVariable_String("authorityId", "", true),
				
			};
			// Accessor positions follow the array order: userId at + 0, userName at + 1, sessionId
			// at + 2 and authorityId at + 3.
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpLoginOut__() {

			// Element name is CenBdiShpLoginOut, not the interface's Extended name, and both flags
			// are false.
			this("CenBdiShpLoginOut", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}


		/**
		 * @return String
		 *
		 */
		public String getUserId() throws InvalidRequest {

			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}


		/**
		 * @param userId
		 *
		 *
		 */
		public void setUserId(String userId) throws InvalidResult {

			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], userId);
            // The update names the same entry as the write above; if the indexes diverged, one
            // field would be written and another updated.
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}


		/**
		 * @return String
		 *
		 */
		public String getUserName() throws InvalidRequest {

			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}


		/**
		 * @param userName
		 *
		 *
		 */
		public void setUserName(String userName) throws InvalidResult {

			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], userName);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}


		/**
		 * @return String
		 *
		 */
		public String getXsessionId() throws InvalidRequest {

			// getXsessionId reads position 2, the variable registered as sessionId.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}


		/**
		 * @param xsessionId
		 *
		 *
		 */
		public void setXsessionId(String xsessionId) throws InvalidResult {

			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], xsessionId);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}


		/**
		 * @return String
		 *
		 */
		public String getXauthorityId() throws InvalidRequest {

			// getXauthorityId reads position 3, the variable registered as authorityId.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}


		/**
		 * @param xauthorityId
		 *
		 *
		 */
		public void setXauthorityId(String xauthorityId) throws InvalidResult {

			// Last setter: the write and the update both use base + 3, matching getXauthorityId.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], xauthorityId);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}


    }
}
