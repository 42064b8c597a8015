package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeinAcciones;
import com.cydenex.ocen.operacion.persistence.CenopeDeinAgrAcc;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinAccAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinAccDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinAccModifRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Business Object empleado en el mantenimiento (alta, modificación y borrado) de Acciones.
 */

public class CenOpeDeinAcc implements Service 
{
    /*Variables estáticas*/
    /** Nombre de la clase donde están definidos los mensajes de error */
    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    /** Acceso al log */
    private static Log logInstance = Log.getInstance();
 
    
	/**
	 * Método principal.
	 */
	public Result execute(Request request) throws BusinessRuleException 
	{        
        Result pResult = null;
        Language language = null;
        Country country = null;
        Method method = null;
        String sMethodName = null;
                
        ResourceBundle RB = null;
        
        Pool pool 				= null;
        Connection connection	= null;
        String dbProfile        = null;
        
        try 
        {
            pResult = new ResultDOMImpl();
            
            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();
            
            // The catch blocks cast RB to CenOpeResourceBundle, so the bundle named by
            // _szBundleClassName must be of that class.
            RB =ResourceBundle.getBundle( _szBundleClassName, new Locale( language.getLanguageCode(), country.getCountryCode() ) );

            // The pool profile is read from the bundle. The finally block frees the connection
            // only when both profile and connection were obtained.
            dbProfile = CenFilePropertiesHelper.getProfileNameOPE(RB);
            pool = Pool.getInstance();
            connection = pool.getConnection( dbProfile, getClass().getName() );

            //BEGIN TRANSACTION
            connection.setAutoCommit(false);
            
            sMethodName = method.getMethodName();
            // Method names must match exactly. An unknown name runs none of the three and returns
            // the empty ResultDOMImpl created above.
            if (sMethodName.compareTo("CenOpeDeinAccDel")==0)
            {
                pResult = deleteAccion(connection, request, RB);
            }            
            if (sMethodName.compareTo("CenOpeDeinAccAlta")==0)
            {
                pResult = insertAccion(connection, request, RB);
            }            
            if (sMethodName.compareTo("CenOpeDeinAccModif")==0)
            {
                pResult = modifAccion(connection, request, RB);
            }            
            // The method is set even when no operation ran.
            pResult.setMethod(method);
            
        }        

        catch (InvalidRequest e)
        {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            Object [] sParams = new Object [1];
            // Parameter 0 marks the XML format error as one in the request. The InvalidResult
            // catch passes 1 for the result.
            sParams[0] = new Integer(0);
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("InvalidXMLFormat", sParams),-100);
        }
        catch (InvalidResult e)
        {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            Object [] sParams = new Object [1];
            sParams[0] = new Integer(1);
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("InvalidXMLFormat", sParams),-100);
        }
        catch (java.sql.SQLException e)
        {
            Object [] sParams = new Object [1];
            // The SQL error text is passed into the message so the user sees the database cause.
            sParams[0] = e.toString();
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("ErrorWhileOperatingDatabase", sParams),-100);
        }
        catch (MissingMandatoryFieldException e) 
        {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("MissingMandatoryFieldInRequestXML"),-100);
        }        
        catch (InvalidValueFormatException e) 
        {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("InvalidRequestXMLFormat"),-100);
        }
        catch (GcgcCorruptedRegisterException e) 
        {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            // A corrupted register is reported to the user as a register modified by someone else.
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("RegisterWasModified"),-100);
        }       
        catch (GcqsQuerySystemException e) 
        {
            Object [] sParams = new Object [1];
            sParams[0] = e.toString();
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("ErrorWhileOperatingDatabase"),-100);
        }        
        finally
        {
        	// The connection goes back to the pool on every path, including the exceptions above.
        	if( connection!=null &&  dbProfile!=null  )
        	{
        		try
        		{
        			connection.rollback();
        		}
        		catch (SQLException e)
        		{
        			Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        		}
        		pool.freeConnection( dbProfile, getClass().getName(), connection);
        	}
        	connection = null;
        }
        
        return pResult;
        
    }
    
	/**
	 * Creates an action. newId must run before insert so the row has its id; the id is set on the
	 * persistence object, not read back here.
	 */
	private ResultDOMImpl insertAccion(Connection pConnection, Request request, ResourceBundle RB) throws BusinessRuleException, InvalidResult, InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException, java.sql.SQLException, GcqsQuerySystemException 
	{
        //
        //  Caso de uso utilizado para dar de ALTA una Acción a través de la 
        //  clase de persistencia CenopeDeinAcciones
        //  El formato de entrada (request):
        //  Método 
        // 		CenOpeDeinAccAlta
        //      Entrada  => 
        //              Texto   => - Código del Nodo al que corresponde la acción.
        //              Texto   => - Código de la Acción.
        //              Texto   => - Descripción de la Acción.
        //  Valor de Retorno 
        //      nada,  no hay salida aparte del resultado de la transacción.
        
        String sCodNodoAsociado = "";
        String sCodAccion = "";
        String sDesAccion = "";
        String sCodUsuarioAct = "";
        Date fecHorActual;
        long lIdAccion = 0;
        
        //inicialización del objeto de entrada (Request)
        ICenOpeDeinAccAltaRequest rq = (ICenOpeDeinAccAltaRequest)request;        
        //inicialización del objeto de salida (Result)
        ResultDOMImpl result = new ResultDOMImpl();    
        //Obtener los datos que son comunes a todas las peticiones de Consulta
        CenOpeRqHeaderData header = new CenOpeRqHeaderData( rq, pConnection );
        
        //Comprobación de Obligatoriedad y Formato
        rq.validateMandatoryFields();
        
        //Obtención de los datos de entrada al BO
        sCodNodoAsociado = rq.getNodoDatos().getCodNodoAsociado();
        sCodAccion   = rq.getNodoDatos().getCodAccion();
        sDesAccion   = rq.getNodoDatos().getDesAccion();
        sCodUsuarioAct = new Long(request.getUser().getId()).toString();
        // The time is taken through CenOpeComunHelper from the request header and connection, not
        // from new java.util.Date().
        fecHorActual = CenOpeComunHelper.getSystemDate(header);
        
        /*Creación de la persistencia*/
        CenopeDeinAcciones cenopePersistencia = new CenopeDeinAcciones();
        cenopePersistencia.newId(pConnection);
        
        cenopePersistencia.setCodNodoAsociado(sCodNodoAsociado);
        cenopePersistencia.setCodAccion(sCodAccion);
        cenopePersistencia.setDesAccion(sDesAccion);
        cenopePersistencia.setCodUsuarioAct(sCodUsuarioAct);
        cenopePersistencia.setFecHorActExtended(fecHorActual);
        
        cenopePersistencia.insert(pConnection);            
        // This commit makes the insert permanent. Nothing is written to the result.
        pConnection.commit();
          
        //Nada que devolver en el result
            
	    return result;                     
	}

    /**
     * Changes code and description of an action only while no grouping references it. The
     * associated node code is not part of a modification.
     */
    private ResultDOMImpl modifAccion(Connection pConnection, Request request, ResourceBundle RB) throws BusinessRuleException, InvalidResult, InvalidRequest, java.sql.SQLException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException, GcqsQuerySystemException 
    {
        //
        //  Caso de uso utilizado para MODIFICAR una Acción a través de las 
        //  clases de persistencia CenopeDeinAcciones y CenopeDeinAgrAcc
        //  El formato de entrada (request):
        //  Método 
        //      CenOpeDeinAccModif
        //      Entrada  => 
        //              Entero  => - Id Principal de la Acción a modificar  
        //              Texto   => - Código de la acción
        //              Texto   => - Descripción de la acción
        //              Entero  => - Optimist Lock de la Acción a modificar
        //  Valor de Retorno 
        //      nada,  no hay salida aparte del resultado de la transacción.
        
        String sCodAccion = "";
        String sDesAccion = "";
        String sCodUsuarioAct = "";
        Date fecHorActual;
        long lOptimistLock = 0;
        long lIdAccion = 0;
        
        //inicialización del objeto de entrada (Request)
        ICenOpeDeinAccModifRequest rq = (ICenOpeDeinAccModifRequest)request;        
        //inicialización del objeto de salida (Result)
        ResultDOMImpl result = new ResultDOMImpl();    
        //Obtener los datos que son comunes a todas las peticiones de Consulta
        CenOpeRqHeaderData header = new CenOpeRqHeaderData( rq, pConnection );
        
        //Comprobación de Obligatoriedad y Formato
        rq.validateMandatoryFields();
        
        //Obtención de los datos de entrada del caso de uso
        lIdAccion = rq.getNodoDatos().getIdAccion();        
        sCodAccion   = rq.getNodoDatos().getCodAccion(); 
        sDesAccion   = rq.getNodoDatos().getDesAccion();
        sCodUsuarioAct = new Long(request.getUser().getId()).toString();
        lOptimistLock = rq.getNodoDatos().getOptimistLock();
        fecHorActual = CenOpeComunHelper.getSystemDate(header);
        
        // Búsqueda de los Agrupadores asociados a la Acción
        String sWhere = "ID_ACCION = "+lIdAccion;
        Vector vAcciones = CenopeDeinAgrAcc.search(pConnection, sWhere, "");
        
        //Si el tamaño es 0 es que ningún agrupador la tiene asociada y se puede modificar
        if ((vAcciones != null)&&(vAcciones.size() == 0))
        {
            /*Creación de la persistencia*/
            CenopeDeinAcciones cenopePersistencia = new CenopeDeinAcciones();            
            
            cenopePersistencia.setIdAccion(lIdAccion);
            cenopePersistencia.setCodAccion(sCodAccion);
            cenopePersistencia.setDesAccion(sDesAccion);
            cenopePersistencia.setCodUsuarioAct(sCodUsuarioAct);
            cenopePersistencia.setFecHorActExtended(fecHorActual);
            // The lock comes from the request, so the update is tied to the version the client
            // last read.
            cenopePersistencia.setOptimistLock(lOptimistLock);
            cenopePersistencia.update(pConnection);            
            pConnection.commit();    
       
        }
        else
        {
            //Lanzar excepción
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("ModifyActionNotAllowed"),-100);
        }
        
        //Nada que devolver en el result
            
        return result;                     
    }
    
    /**
     * Deletes an action, under the same rule as modification: it must not belong to any grouping.
     */
    private ResultDOMImpl deleteAccion(Connection pConnection, Request request, ResourceBundle RB) throws BusinessRuleException, InvalidResult, InvalidRequest, java.sql.SQLException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException
    {
        //
        //  Caso de uso utilizado para Borrar Acciones a través de las 
        //  clases de persistencia CenopeDeinAcciones y CenopeDeinAgrAcc
        //  El formato de entrada (request):
        //  Método 
        //      CenOpeDeinAccDel 
        //      Entrada  => 
        //              Entero  => - Id Principal de la Acción a borrar
        //              Entero  => - Optimist Lock de la Acción a borrar
        //  Valor de Retorno                   
        //      nada,  no hay salida aparte del resultado de la transacción.
        
        long lIdAccion = 0;
        long loptimistlock = 0;
        
        //inicialización del objeto de entrada (Request)
        ICenOpeDeinAccDelRequest rq = (ICenOpeDeinAccDelRequest)request;        
        //inicialización del objeto de salida (Result)
        ResultDOMImpl result = new ResultDOMImpl();            
        
        //Obtener los datos que son comunes a todas las peticiones de Consulta
        new CenOpeRqHeaderData( rq, pConnection );
        
        //Comprobación de Obligatoriedad y Formato
        rq.validateMandatoryFields();                
        
        //Obtención de los datos de entrada al BO
        lIdAccion = rq.getPrincipal().getIdAccion();
        loptimistlock = rq.getPrincipal().getOptimistLock();

        // For delete, the persistence object needs only the id and the lock. No row is read first.
        CenopeDeinAcciones cenopePersistencia = new CenopeDeinAcciones();
        
        cenopePersistencia.setIdAccion(lIdAccion);
        cenopePersistencia.setOptimistLock(loptimistlock);
        
        // Búsqueda de la persistencia de todos los Agrupadores de la Acción
        String sWhere = "ID_ACCION = "+lIdAccion;
        Vector vAcciones = CenopeDeinAgrAcc.search(pConnection, sWhere, "");
        
        //Si el tamaño es 0 es que ningún agrupador la tiene asociada y se puede borrar
        if ((vAcciones != null)&&(vAcciones.size() == 0))
        {
            cenopePersistencia.delete(pConnection);
            pConnection.commit();
        }
        else
        {
            //Lanzar excepción
            throw new BusinessRuleException(((CenOpeResourceBundle)RB).getString("DeleteActionNotAllowed"),-100);
        }
        
        //Nada que devolver en el result
            
        return result;     
    }	
    
}
