package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación delegada del request para el método cenOpePtccSetConfig
 */
public class CenOpePtccSetConfigRequestDOMImpl extends RequestDOMImp implements ICenOpePtccSetConfigRequest{
    /**
     * Objeto principal del request, a través del cual se delegan las llamadas a sus bean
     */
  private ICenOpePtccSetConfigRequest.__CenOpePtccSetConfig__ mainObject;

  /**
   * Constructor de la clase, inicializando los objetos bean sobre el mismo constructor de clase
   */
  public CenOpePtccSetConfigRequestDOMImpl(Document document){
        super(document);
        initialize();
  }
    /**
   * Metodo para indicar el Documento que define el request, y por ende inicializar la estructura del mismo
   */
  public final void setDocument(Document document){
      super.setDocument(document);
      initialize();
  }

    /**
   * Inicializa cada uno de los bean que componen el request
   */
  private void initialize(){

      mainObject = new ICenOpePtccSetConfigRequest.__CenOpePtccSetConfig__();
      StructureArrangerDOMImpl myArranger;
        try {
            myArranger = new StructureArrangerDOMImpl(mainObject,true, false);
            mainObject.writeArranger(myArranger);
            myArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
    * Metodo para la validacion de los campos obligatorios que ahora estan definidos para el XML especifico
    */
 public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
 public ICenOpePtccSetConfigRequest.ConfiguracionPtcc getConfiguracionPtcc() throws InvalidRequest{
        return mainObject.getConfiguracionPtcc();
    }
}
