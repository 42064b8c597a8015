/*
 * Defines the login request, whose body is one nested credentials element with three String
 * fields: newPassword, password and login. The outer structure registers Credentials as its only
 * complex definition. getCredentials reads instance 0, and setCredentials replaces the content
 * with writeOnlyInstance before marking the definition updated. Unlike the other structures here,
 * Credentials stores its values through appendFields and the fields array rather than simple
 * definitions, and every setter is paired with updateField.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;

/**
 * <br>
 * Datos para validar el usuario
 */
public interface ICenBdiShpLoginInExtendedRequest extends Request, IValidable {

	/**
	 * @return Credentials
	 *
	 */
	Credentials getCredentials() throws InvalidRequest;


	/**
	 * @param credentials
	 *
	 *
	 */
	void setCredentials(Credentials credentials) throws InvalidResult;


	/***
	 * @return Resultado inicializado
	 */
	Result toResult() throws InvalidResult;

    /**
     * credentialsBase__
     * 
     */
    static class Credentials extends isf.servlets.ExchangeStructure {

    	/**
    	 * Base into the fields array, not simpleDefinitions; newPassword is at + 0, password at +
    	 * 1 and login at + 2.
    	 */
    	private int nInitialField;

 		/**
    	* Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected Credentials(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);
			
			// password and login are built with an extra true argument that newPassword is not
			// given.
			isf.servlets.ExchangeVariable[] tfields = {
			
 				new isf.servlets.ExchangeVariable_String("newPassword", ""),
				
				new isf.servlets.ExchangeVariable_String("password", "", true),
				
				new isf.servlets.ExchangeVariable_String("login", "", true),
				
			};
			nInitialField = appendFields(tfields);
    	}

	    /**
        * Constructor
    	*/
	    public Credentials() {

			// Credentials passes repeatable true and mandatory false, which reach super as name,
			// false, true.
			this("credentials", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * @return String
		 *
		 */
		public String getNewPassword() throws InvalidRequest {

			return (String)readFieldValue(fields[nInitialField + 0], false);
		}

  			/**
		 * @param newPassword
		 *
		 *
		 */
		public void setNewPassword(String newPassword) throws InvalidResult {

			// Writes into fields and then calls updateField on the same entry; the two calls must
			// use the same index.
			writeFieldValueObj(fields[nInitialField + 0], newPassword);
            updateField(fields[nInitialField + 0]);
		}

		/**
		 * @return String
		 *
		 */
		public String getPassword() throws InvalidRequest {

			return (String)readFieldValue(fields[nInitialField + 1], false);
		}

  			/**
		 * @param password
		 *
		 *
		 */
		public void setPassword(String password) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 1], password);
            updateField(fields[nInitialField + 1]);
		}

		/**
		 * @return String
		 *
		 */
		public String getLogin() throws InvalidRequest {

			return (String)readFieldValue(fields[nInitialField + 2], false);
		}

  			/**
		 * @param login
		 *
		 *
		 */
		public void setLogin(String login) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 2], login);
            updateField(fields[nInitialField + 2]);
		}

    }

    /**
     * __CenBdiShpLoginInRequestBase__
     * 
     */
    static class __CenBdiShpLoginIn__ extends isf.servlets.ExchangeStructure {

    	private int nInitialComplexDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpLoginIn__(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeStructure[] tcdefinitions = {

				new com.cydenex.ocen.shp.servlets.ICenBdiShpLoginInExtendedRequest.Credentials(),
				
			};
			nInitialComplexDefinition = appendComplexDefinitions(tcdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpLoginIn__() {

			// The element name is CenBdiShpLoginIn, without the Extended found in the interface
			// name.
			this("CenBdiShpLoginIn", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * @return Credentials
         * Inner tag
		 */
		public com.cydenex.ocen.shp.servlets.ICenBdiShpLoginInExtendedRequest.Credentials
			getCredentials() throws InvalidRequest {

			// Returns instance 0 only; the credentials element is built with repeatable true, but
			// this getter exposes no index.
			return (com.cydenex.ocen.shp.servlets.ICenBdiShpLoginInExtendedRequest.Credentials)
				readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}


		/**
		 * @param credentials
		 *
		 *
		 */
		public void setCredentials(Credentials credentials) throws InvalidResult {

			// writeOnlyInstance is called on the structure fetched for write, and
			// updateComplexStructure then takes the complexDefinitions entry at the same base + 0,
			// so the two indexes must stay aligned.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(credentials);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}
