package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeValida;
import com.cydenex.ocen.operacion.servlets.CenOpeBlankResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBlankResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeConfigValidationsRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

/**
 * This class logs an indicative (in the review event) in the status conditions of the machine stateself. 
 */
public class CenOpeMeConfigValidations  extends CenOpeStandardService
{

	public CenOpeMeConfigValidations()
	{
	}
	
  //~ Methods //////////////////////////////////////////////////////////////////

	
  /**
   * Returns on the basis of the object of execution passed by parameter, the Result.
   * @param object ExecuteObject with the result already incorporated
   * @return the result object.
   */
  public Result getResult(ExecuteObject object)
                   throws CenBusinessRuleException
  {
      Result result = (Result) object.getBusinessObject();
      return result;
  }
	
  /**
   * Returns an identifying chain for the business object.
   * @return String With an informative string
   */
  @Override
  public String toString()
  {
      return ObjectAnalyzer.toString(this, false, true);  
  }

  /**
   * This is the method of interest when I call the query.
   * @param object ExecuteObject Object that includes all the objects so as to execute the consult: the request, the connection and the result.
   */
  protected void executeBusiness(ExecuteObject object)
              throws CenBusinessRuleException 
  {
      executeBusinessImpl(object);
  }

  /**
   * Implantation of the execution of the business object.
   * The establishment and confirmation of the transaction takes place here.    
   * @param object ExecuteObject
   * @throws CenBusinessRuleException Trust management of our exceptions.
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
      // The request must implement this interface, or a ClassCastException is thrown here.
      ICenOpeRelaMeConfigValidationsRequest indicativesToUpdate = (ICenOpeRelaMeConfigValidationsRequest) object.getRequest(); // cast to use only the domain methods      
      ICenOpeBlankResult result = null;
      
      try
      {
          updateConfiguration(indicativesToUpdate, object);
          object.commit();
          // The blank result is built from the request's own document, only after the commit has
          // succeeded.
          result = new CenOpeBlankResultDOMImpl(object.getRequest().getDocument());
          object.setBusinessObject(result);
      }
      catch (InvalidRequest e)
      {
          // Request and result errors map to the XML format key; SQL and register errors map to
          // the database key.
          threatException(e, object.getBundle(),"InvalidXMLFormat");  // formato de xml incorrecto
      }
      catch (SQLException e)
      {
          threatException(e, object.getBundle(),"ErrorWhileOperatingDatabase");  // error al acceder a la base de datos
      }
      catch (GcgcCorruptedRegisterException e)
      {          
          threatException(e, object.getBundle(),"ErrorWhileOperatingDatabase");  // error al acceder a la base de datos
      }
      catch (InvalidResult e)
      {          
          threatException(e, object.getBundle(),"InvalidXMLFormat");  // formato de xml incorrecto
      }
      finally 
      {
          // This runs on every path, including after the commit. The commit is only reached once
          // every node has been updated, so an exception part way through leaves none of this
          // method's updates committed.
          object.rollback();
      }      
  }
  
  /**
   * Updates the configuration of the state machine, recording which transitions are correct and which are errors in each of them.
   * @param  clientData     ICenOpeRelaMeConfigValidationsRequest
   * @param  object ExecuteObject
   * @throws CenBusinessRuleException Exception management from our rules.
   * @throws InvalidRequest Invalid xml request.
   */
  private void updateConfiguration(ICenOpeRelaMeConfigValidationsRequest clientData, ExecuteObject object)
    throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    // 1. Initialisations.
    int iNumNodes = 0;
    String strWhere = "";
    CenopeRelaMeValida pValidacionME = null;
    List vValidaciones = null;
    ICenOpeRelaMeConfigValidationsRequest.NodoGeneral.NodoDatos nodo = null;
    ICenOpeRelaMeConfigValidationsRequest.NodoGeneral indicativesToUpdate = null;
    Connection conn = object.getConnection();
    String strIdUser = null;

    // 2. Update of each validation received.
    strIdUser = clientData.getUsuario();
    indicativesToUpdate = clientData.getNodoGeneral();
    iNumNodes = indicativesToUpdate.getNodoDatosCount();
    for (int i =0; i < iNumNodes; i++)
    {
      nodo = indicativesToUpdate.getNodoDatos(i);
      // The id is appended as a number, so it needs no quotes. A node without an id throws
      // NullPointerException here.
      strWhere = "ID_VALIDACION = "+nodo.getIdValidacion().longValue();
      vValidaciones = CenopeRelaMeValida.search(conn, strWhere, "");
      // An id with no matching row is skipped without error, and only the first row found is
      // changed.
      if (vValidaciones.size()>0) // si no lo encuentra no se modifica ninguna validacion
      {
        pValidacionME = (CenopeRelaMeValida) vValidaciones.get(0); 
        // Only the value 1 enables the validation; 0 or any other number disables it. A null
        // indicativo throws NullPointerException here.
        if (nodo.getIndicativo().longValue() == 1)
        {
          pValidacionME.setIndicativo(true);
        }
        else
        {
          pValidacionME.setIndicativo(false);
        }
        pValidacionME.setOptimistLock(pValidacionME.getOptimistLock());
        // The update date comes from the server clock, not from the request.
        pValidacionME.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
        pValidacionME.setUpdateUser(strIdUser);
        pValidacionME.setUpdateProgram(this.getClass().getName());
      
        _logInstance.trace("Se produce un cambio en las validaciones de la máquina de estados. Afecta al ID: "+pValidacionME.getIdValidacion()+
                           ", transición de "+pValidacionME.getEstadoActual()+" a "+pValidacionME.getEstadoSiguiente());
        pValidacionME.update(conn);
      }
    }    
  }
  
  /**
     * Treats the exceptions that are produced handling the same objects so as to write the error messages, the responses, etc.
     * @param e Exception pillada
     * @throws CenBusinessRuleException
     */
    private static void threatException(Exception e, ResourceBundle resourceBundle,String KEY_ERR) throws CenBusinessRuleException
    {
        // Populates the error variables
        _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error " + "[" + e.toString() + "]");        
	// The key must exist in the bundle. ResourceBundle.getString throws MissingResourceException
	// otherwise, and that exception replaces the original one.
	final String MESSAGE = resourceBundle.getString(KEY_ERR);
        // threatException always throws, so a caught error never reaches setBusinessObject. Every
        // error is reported with the fixed code -100 and the bundle key given.
        final int ERR = -100;
        throw Exception_helper.convertToCenBusinessRuleException(e, ERR, KEY_ERR,MESSAGE);
    }
  

  //~ Variables  ///////////////////////////////////////////////////////////////
	
  /** Object of the class Log for audit and log of events of the class. */
  private static Log _logInstance = Log.getInstance();
}
