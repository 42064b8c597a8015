package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * CenOpeDegeModifCamEstado.Result
 */
public interface ICenOpeDegeModifCamEstadoResult extends Result, IValidable {
	/**
	 * __CenOpeDegeModifCamEstado__ Structure
	 */
	public static class __CenOpeDegeModifCamEstado__ extends ExchangeStructure3 {

	    /**
	     * Simple and complex definitions keep separate offsets. Salida is position 0 among the
	     * simple ones and ListaSal is position 0 among the complex ones.
	     */
	    private int nInitialSimpleDefinition;
	    private int nInitialComplexDefinition;

	    /**
	     * session
	     */
	    Session SESSION = new Session() {

	        protected Session initialValue() {
	            return new Session();
	        }
	    };

	    /**
	     * Structure constructor with parameters
	     * @param strName Structure's name
	     * @param bRepeatable Repeatable structure flag. Values: false | true.
	     * @param bMandatory Mandatory structure's flag. Values: false | true.
	     */
	    protected __CenOpeDegeModifCamEstado__(String strName,boolean bRepeatable,boolean bMandatory) {
	        super(strName,bRepeatable,bMandatory);

	        ExchangeVariable[] simpleDefinitions = {
	            new ExchangeVariable_Int("salida","")
	        };

	        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

	        ExchangeStructure[] complexDefinitions = {
	            new ListaSal()
	        };

	        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	    }

	    /**
	     * CenOpeDegeModifCamEstado Structure constructor.
	     */
	    public __CenOpeDegeModifCamEstado__() {
	        this("CenOpeDegeModifCamEstado",false,false);

	        // Assign arranger instance
	        writeArranger(new StructureArrangerNudeImpl2(this));
	    }

	    //-----------------------------------------------------------------------
	    // Accessor methods to "session" variable
	    //-----------------------------------------------------------------------

	    /**
	     * Method to access "session" variable.
	     */
	    void writeSession(Session mySession) {
	        // SESSION belongs to this instance, so this replaces only its session and drops the
	        // anonymous initial object.
	        SESSION = mySession;
	    }

	    /**
	     * Method to access "session" variable.
	     */
	    Session readSession() {
	        // This returns this instance's value, which is whatever the last writeSession call on
	        // it stored.
	        return SESSION;
	    }

	    /**
	     * Sets the ListaSal structure.<BR>
	     * @param myListaSal ListaSal item
	     */
	    public void setListaSal(ListaSal myListaSal) throws InvalidResult {

	        // Store the only instance of this complex definition
	        readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myListaSal);

	        // Update complex structure
	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);

	    }

	    /**
	     * The value is boxed as Integer to match the ExchangeVariable_Int at simple position 0.
	     */
	    public void setSalida(int mySalida) throws InvalidResult {

	        // Store field value
	        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Integer(mySalida));

	        // Update prototype structure
	        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);

	    }

	}		// End of __CenOpeDegeModifCamEstado__

	/**
	 * A class declared inside an interface is implicitly public and static, so ListaSal needs no
	 * enclosing instance even without those modifiers.
	 */
	class ListaSal extends ExchangeStructure3 {

	    private int nInitialSimpleDefinition;
	    private int nInitialComplexDefinition;

	    /**
	     * Structure constructor with parameters
	     * @param strName Structure's name
	     * @param bRepeatable Repeatable structure flag. Values: false | true.
	     * @param bMandatory Mandatory structure's flag. Values: false | true.
	     */
	    protected ListaSal(String strName,boolean bRepeatable,boolean bMandatory) {
	        super(strName,bRepeatable,bMandatory);

	        // setIdDegeDescargo writes position 0 and setOptimistLock writes position 1, so this
	        // order must stay in step with them.
	        ExchangeVariable[] simpleDefinitions = {

	            new ExchangeVariable_Long("IdDegeDescargo","ID_DESCARGO",true),
	            new ExchangeVariable_Long("optimistLock","Optimist lock")
	        };

	        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

	        ExchangeStructure[] complexDefinitions = {
	            new CenOpeDegeId()
	        };

	        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	    }

	    /**
	     * ListaSal Structure constructor.
	     */
	    public ListaSal() {
	        this("lista_sal",false,false);

	        // Assign arranger instance
	        writeArranger(new StructureArrangerNudeImpl2(this));
	    }

	    //---- CenOpeDegeId

	    /**
	     * Adds a CenOpeDegeId instance.<BR>
	     * @param myCenOpeDegeId CenOpeDegeId item
	     */
	    public void addCenOpeDegeId(CenOpeDegeId myCenOpeDegeId) throws InvalidResult {

	        // Add element
	        readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myCenOpeDegeId);

	        // Update complex structure
	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
	    }

	    /**
	     * nIndex selects one of the instances added through addCenOpeDegeId.
	     */
	    public void removeCenOpeDegeId(int nIndex) throws InvalidResult {
	        // Remove element
	        readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);

	        // Update complex structure
	        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
	    }

	    public void setIdDegeDescargo(long myIdDegeDescargo) throws InvalidResult {

	        // Store field value
	        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdDegeDescargo));

	        // Update prototype structure
	        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);

	    }

	    public void setOptimistLock(long myOptimistLock) throws InvalidResult {

	        // Store field value
	        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(myOptimistLock));

	        // Update prototype structure
	        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);

	    }

	    //----------------------------------------------------------------------
	    // CenOpeDegeId
	    //----------------------------------------------------------------------

	    public static class CenOpeDegeId extends ExchangeStructure3 {

	        /**
	         * This leaf structure uses appendFields and updateField instead of the
	         * simple-definition calls, and its one field sits at position 0.
	         */
	        private int nInitialField;

	        /**
	         * Structure constructor with parameters
	         * @param strName Structure's name
	         * @param bRepeatable Repeatable structure flag. Values: false | true.
	         * @param bMandatory Mandatory structure's flag. Values: false | true.
	         */
	        protected CenOpeDegeId(String strName,boolean bRepeatable,boolean bMandatory) {
	            super(strName,bRepeatable,bMandatory);

	            ExchangeVariable[] fields = {

	                new ExchangeVariable_Long("id_dege_detalle","",true)
	            };

	            nInitialField = appendFields(fields);
	        }

	        /**
	         * CenOpeDegeId Structure constructor.
	         */
	        public CenOpeDegeId() {
	            // It is built with bRepeatable true, which matches ListaSal adding instances
	            // rather than storing a single one.
	            this("CenOpeDegeId",true,false);

	            // Assign arranger instance
	            writeArranger(new StructureArrangerNudeImpl2(this));
	        }

	        public void setIdDegeDetalle(long myIdDegeDetalle) throws InvalidResult {

	            // Store field value
	            writeFieldValueObj(fields[nInitialField+0],new Long(myIdDegeDetalle));

	            // Update prototype structure
	            updateField(fields[nInitialField+0]);

	        }

	    }		// End of CenOpeDegeId

	}		// End of ListaSal

	/**
	 * Interface methods are implicitly public and abstract. __CenOpeDegeModifCamEstado__ declares
	 * public methods with these signatures.
	 */
	void setListaSal(ListaSal myListaSal) throws InvalidResult;

	void setSalida(int mySalida) throws InvalidResult;
}
