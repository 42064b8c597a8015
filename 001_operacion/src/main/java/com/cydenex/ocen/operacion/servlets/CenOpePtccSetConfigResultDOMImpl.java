package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación delegada de la respuesta para el método cenOpePtccSetConfig
 */
public class CenOpePtccSetConfigResultDOMImpl extends ResultDOMImpl implements ICenOpePtccSetConfigResult {
    /**
     * Objeto principal del result, a través del cual se delegan las llamadas a sus bean
     */
    private ICenOpePtccSetConfigResult.__CenOpePtccSetConfig__ mainObject;
	
    /**
     * Constructor de la clase, se inicializan los bean
     */
    public CenOpePtccSetConfigResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }
	
    /**
     * Constructor de la clase, se inicializan los bean
     */
    public CenOpePtccSetConfigResultDOMImpl(Document document) throws InvalidResult {
        super(document);
        initialize();
    }
	
    /**
     * Metodo para indicar el Documento que define el result, y por ende inicializar la estructura del mismo
     */
    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }
	
    /**
     * Inicializa cada uno de los bean que componen el result
     */
    private void initialize() {
        mainObject = new ICenOpePtccSetConfigResult.__CenOpePtccSetConfig__();
        StructureArrangerDOMImpl myArranger = new StructureArrangerDOMImpl(mainObject,false, true);
        mainObject.writeArranger(myArranger);
        myArranger.setSourceNode(getDocument().getDocumentElement());
    }
	
    /**
    * Metodo para la validacion de los campos obligatorios que ahora estan definidos para el XML especifico
    */
    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
	/**
	 * Este es el metodo para establecer el value de set
	 */
	public void setSet(ICenOpePtccSetConfigResult.Set set) throws InvalidResult{
		mainObject.setSet(set);
	}
	
}
