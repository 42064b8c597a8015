/*
 * Serves a request by picking, from the request's method name, one of ten helper classes that read
 * data about a generating group or machine, and returns the Result that helper builds. execute
 * opens a pooled connection on the database profile named through the error bundle, turns off
 * auto-commit, and passes the request, connection and bundle to the chosen helper before
 * committing. Each caught failure is logged and rethrown as a BusinessRuleException with code -100
 * and a localized message. The finally block rolls back uncommitted work and hands the connection
 * back to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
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
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Holds no per-request state in fields, so each call to execute works only on its own locals and
 * its own connection.
 */
public class CenOpePaDiCC implements Service{
	/**
	 * Delegates to ObjectAnalyzer, passing the two flags exactly as written.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * rs starts as an empty ResultDOMImpl and is replaced only when methodName matches a branch.
	 * The branches are separate ifs, but since every name is distinct at most one helper runs. An
	 * unknown name returns the empty result, still carrying user and method, after a commit that
	 * did no work.
	 */
	public Result execute(Request request) throws BusinessRuleException {				

		// Inicialización de variables de trabajo		
	 	Result rs  = null;
		Language language = null;
    	Country country = null;
    	Method method = null;
    	String methodName = null;    	
    	ResourceBundle errorBundle = null;
    	Pool dbPool = null;
    	Connection conn = null;
    	String sDB = null;    
    	// The locals are declared before the try so the catch blocks can use errorBundle for
    	// messages and finally can use dbPool, conn and sDB to release the connection.
    	try	{
    		// Creación del objeto que contendrá el resultado de la llamada al servicio
    		rs = new ResultDOMImpl();
    		// Obtención del lenguaje, país y nombre del método del objeto Request entrante
    		language = request.getLanguage();
    		// Language and country build the bundle Locale; for example codes "es" and "CL" make
    		// getBundle try the _es_CL variant of the class in _szBundleClassName, then _es, then
    		// the base class. The catch blocks cast whatever it loads to CenOpeResourceBundle.
    		country = request.getCountry();
    		method = request.getMethod();
    		// Compared below with compareTo(...)==0, which matches only an exact, case-sensitive
    		// string.
    		methodName = method.getMethodName();
    		// Set on the initial result so that a request matching no branch still returns its
    		// user.
    		rs.setUser(request.getUser());	  
    		// Rescate del ResourceBundle. Ayudará en el uso de mensajes de errores por idioma y país. 
        	errorBundle = ResourceBundle.getBundle(_szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
        	// Obtención de la base de datos donde está almacenados los registros a consultar        	        
        	sDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);        	
        	// The same profile name sDB and class name used to get the connection are passed back
        	// to freeConnection.
        	dbPool = Pool.getInstance();        	
        	// Obtención de la conexión a la base de datos.
        	conn =  dbPool.getConnection(sDB,this.getClass().getName());
        	// Se obliga a que se comitee SÓLO al terminar.        	
        	conn.setAutoCommit(false);        	        	            	           	
        	// Obtención de las incidencias del grupo generador
        	if (methodName.compareTo("CenOpePaDiCCGetIncidencias")==0)
        	{ 
        		Log.getInstance().trace("Incidencias");
                Log.getInstance().trace("-------------------");
        		CenOpePaDiCCIncidencias refPadi =new CenOpePaDiCCIncidencias();            	
        		// Each helper gets the connection already in manual-commit mode, so all its
        		// statements share one transaction that is committed only after it returns
        		// normally.
        		rs= refPadi.getIncidencias(request,conn,errorBundle);
        	}
        	// Obtención del estado del grupo generador
        	if (methodName.compareTo("CenOpePaDiCCGetEstadoGrupo")==0)
        	{ 
        		Log.getInstance().trace("Estado De Grupo");
        		Log.getInstance().trace("---------------");
        		CenOpePaDiCCEstadoGrupo refPadiCC =new CenOpePaDiCCEstadoGrupo();           	
        		rs= refPadiCC.getGroupState(request,conn,errorBundle);
        	}
        	
        	// Obtención de las horas de operación del grupo generador
        	if (methodName.compareTo("CenOpePaDiCCGetHorasOperacion")==0)
        	{ 
    	       	Log.getInstance().trace("Horas de operacion");
                Log.getInstance().trace("--------------");
        		CenOpePaDiCCHorasOperacion refPadiCC =new CenOpePaDiCCHorasOperacion();            	
        		rs= refPadiCC.getHorasOperacion(request,conn,errorBundle);
        	}
        	// Obtención de las curvas de carga de un grupo generador
        	if (methodName.compareTo("CenOpePaDiCCGetCurvCarg")==0)
        	{
        		Log.getInstance().trace("Curva de Carga");
                Log.getInstance().trace("--------------");
        		CenOpePaDiCCCurvaCarga refPadiCC =new CenOpePaDiCCCurvaCarga();           	
        		rs= refPadiCC.getCurvaCarga(request,conn,errorBundle);
        	}
        	// Obtención del Balance de Energía de una máquina
        	if (methodName.compareTo("CenOpePaDiCCGetBalEnergia")==0)
        	{
        		Log.getInstance().trace("BAL. ENERGIA");
                Log.getInstance().trace("------------");
        		CenOpePaDiCCBalEnergia refPadi =new CenOpePaDiCCBalEnergia();           	
        		rs= refPadi.getBalEnergia(request,conn,errorBundle);
        	}
        	// Obtención del Agua-Vapor de una máquina
        	if (methodName.compareTo("CenOpePaDiCCGetAguaVapor")==0)
        	{ 
        		Log.getInstance().trace("Agua-Vapor");
                Log.getInstance().trace("----------");
        		CenOpePaDiCCVaporAgua refPadi =new CenOpePaDiCCVaporAgua();           	
        		rs= refPadi.getVaporAgua(request,conn,errorBundle);
        	}
        	// Obtención de la Disponibilidad Comercial de una máquina
        	if (methodName.compareTo("CenOpePaDiCCGetDispComercial")==0)
        	{
        		Log.getInstance().trace("Disponibilidad Comercial");
                Log.getInstance().trace("------------------------");
        		CenOpePaDiCCDispComercial refPadi =new CenOpePaDiCCDispComercial();           	
        		rs= refPadi.getDispComercial(request,conn,errorBundle);
        	}
        	// Obtención de la metereología de una máquina
        	if (methodName.compareTo("CenOpePaDiCCGetMetereologia")==0)
        	{
        		Log.getInstance().trace("Metereología");
                Log.getInstance().trace("------------");
        		CenOpePaDiCCMetereologia refPadi =new CenOpePaDiCCMetereologia();           	
        		rs= refPadi.getMetereologia(request,conn,errorBundle);
        	}
        	// Obtención de la prueba de capacidad del grupo generador
        	if (methodName.compareTo("CenOpePaDiCCGetPruebaCapacidad")==0)
        	{
        		Log.getInstance().trace("Prueba de capacidad");
                Log.getInstance().trace("-------------------");
        		CenOpePaDiCCPruebaCapacidad refPadi =new CenOpePaDiCCPruebaCapacidad();           	
        		rs= refPadi.getPbaCapacidad(request,conn,errorBundle);
        	}
        	// Obtención del consumo específico de una máquina
        	if (methodName.compareTo("CenOpePaDiCCGetConsumoEspecifico")==0)
        	{
        		Log.getInstance().trace("Consumos Especificos");
                Log.getInstance().trace("--------------------");
        		CenOpePaDiCCConsumoEspecifico refPadi =new CenOpePaDiCCConsumoEspecifico();           	
        		rs= refPadi.getCsmosEspecificos(request,conn,errorBundle);
        	}
          	
        	// Todo sigue funcionando, se comittea permanentemente
        	conn.commit();
        	// Set again because rs may now be the helper's own Result object rather than the one
        	// created at the start.
        	rs.setUser(request.getUser());
        	rs.setMethod(method);        	        	
    	}
    	catch (InvalidResult e) {
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]"); 
        	// The InvalidXMLFormat message receives the integer 1 as its only argument.
        	Object[] errores = {new Integer(1)};
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100);    		    		    		    		
        }        
        catch (InvalidRequest e) {
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");            	     		    		
        	throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100);
        }
        catch (java.sql.SQLException e) {
        	// SQL failures and GcqsQuerySystemException both map to ErrorWhileOperatingDatabase,
        	// with the exception text as the message argument.
        	Object[] errores = {e.toString()};
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");        	
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
        }
        catch (InvalidValueFormatException e) {
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
    		// Shares the InvalidRequestXMLFormat message with InvalidRequest, so a caller cannot
    		// tell the two apart from the message alone.
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100);    		    		
    	}  
        catch (MissingMandatoryFieldException e) {
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100);    		    		    		
    	}
        catch (GcqsQuerySystemException e) {
         	Object[] errores = {e.toString()};
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");    		     		    		    		    		
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);    		    		    		    		
        }
        catch(BusinessRuleException e) {
        	// Catching this before Exception lets a helper's BusinessRuleException pass through
        	// with its own message and code instead of being wrapped as GenericError.
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
    		throw e;	 		    		    		    		                   	
        }
        catch (Exception e) {
        	// Any other exception, runtime ones included, becomes GenericError with its text as
        	// the argument.
        	Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]");
        	Object[] errores = {e.toString()};
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("GenericError",errores),-100);			    		    	
    	}
        finally
        {        		        		        	
        	// Runs on success and failure alike: after a commit there is nothing to undo, while on
        	// failure it discards any partial changes the helper made.
        	if (conn!=null && sDB!=null)
        	{
        		try
        		{
        			conn.rollback();	        			        		
        		} 
           		catch (SQLException sql_e)
           		{
           			// A failed rollback is only logged so that the connection is still freed
           			// below.
           			Log.getInstance().error("Error al hacer rollback");
           		}	        		        	
        	}
        	// Returns the connection under the same profile and class name that getConnection
        	// used.
        	dbPool.freeConnection(sDB,this.getClass().getName(),conn);
        	conn = null;
        }     	   	
     // Reached only on success, since every catch block throws.
     return rs;
	} 
	// Clase de mensajes de error
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
}
