/*
 * Runs the service that computes the time slices (tramos) of a UP for a disposition and a date
 * range and returns them as a result document. executeBusiness validates and reads the request
 * fields, passes them to CenOpeProcaCalculationUPHelper.getUPValues, turns the returned
 * CenOpeProcaPlanAssetoUpData list into an ICenOpeProcaCalculationUPvaluesResult through
 * createResult, and stores it on the ExecuteObject as its business object. getResult only reads
 * that stored object back, so it has to run after executeBusiness on the same ExecuteObject. Each
 * checked exception caught along the way is rethrown as a CenBusinessRuleException with code -100
 * and a bundle message key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaCalculationUPvaluesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaCalculationUPvaluesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaCalculationUPvaluesResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * Ejecuta el servicio de obtencion de los valores de una UP.
 */
public class CenOpeProcaCalculationUPvalues extends CenOpeStandardService
{
     /** Valor que se pasa al formatear algunos mensajes de error */
     private static final int              _INPUT                     =  0;  
     /**Mensaje de error*/
     private static final String           _ERROR_QS                  = "ErrorWhileExecutingMethod";
     /**
      * Business code given to every CenBusinessRuleException this service throws, whatever
      * exception caused it.
      */
     private static final int             _ERROR_BUSSINES_CODE        = -100;
     private static final String           _CORRUPTED_REGISTER        = "CorruptedRegister";

	@Override
	public String toString() 
	{
		return ObjectAnalyzer.toString(this,false,true);
	} 
	
    /**
     * Implementacion de metodo definido por interface de Servicio.
     * 
     * @param object Objeto que es un contenedor de informacion del servicio
     * @throws CenBusinessRuleException Error en el proceso.
     */
     public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
     {
		// Single entry point for the work; the private implementation does the validation, the
		// calculation and the storing of the result.
		executeBusinessImpl(object);
	 }//FIN metodo

    /**
     *  Obtiene los tramos de la UP indicada en la request y guarda el
     *  resultado en el objeto del servicio.
     *  
     *  @param  object  objeto que es un contenedor de informacion del servicio
     *  @throws CenBusinessRuleException Si ocurre algun error interno 
     */ 
    private void executeBusinessImpl(ExecuteObject object) 
		throws CenBusinessRuleException
	{
		/** Variables locales */
		String                  codUP = null;
		Long                  idSecDisposition = null;
		Date                  fechaIni = null;
		Date                  fechaFin = null;
		// codTipoModulo may stay null; getUPValues then builds the slices without module rules,
		// and the GVR values are only used when a module type is given.
		String					codTipoModulo = null;
		Double					gvr1 = null;
		Double					gvr2 = null;
		
		//Objeto con la lista de los datos de la UP (arraylist)
		ArrayList listTramos = null;

		/** Request */
		CenOpeProcaCalculationUPvaluesRequestDOMImpl 			REQUEST;

		// The request must be the UP-values DOM implementation; any other request type fails this
		// cast with a ClassCastException, which none of the catch blocks below handles.
		REQUEST = (CenOpeProcaCalculationUPvaluesRequestDOMImpl)object.getRequest();

		//Instancia del log
		Log logInstance = Log.getInstance();
		try
		{
				ICenOpeProcaCalculationUPvaluesResult result = new CenOpeProcaCalculationUPvaluesResultDOMImpl();
				result.setUser(REQUEST.getUser());
				
				/** Primero se validan los campos obligatorios */
				REQUEST.validateMandatoryFields();
								
                // Obtencion de campos obligatorios         
                codUP  = REQUEST.getCodUp();  
                // These are read only after validateMandatoryFields has passed, so a missing field
                // surfaces as MissingMandatoryFieldException instead of a null value here.
                idSecDisposition = REQUEST.getIdSecDisposition();
                fechaIni = REQUEST.getFechaIniTramo();
                fechaFin = REQUEST.getFechaFinTramo();
    			codTipoModulo = REQUEST.getCodTipoModulo();
    			gvr1 = REQUEST.getNumGvr1();
    			gvr2 = REQUEST.getNumGvr2();
                
                
                /**Obtenemos la lista de tramos de la UP*/
                listTramos = CenOpeProcaCalculationUPHelper.getUPValues(object.getRequest(),
                		object.getConnection(),object.getBundle(), codUP, idSecDisposition, fechaIni, fechaFin, codTipoModulo,gvr1,gvr2);

                /**Creamos el Result con la lista de los tramos de la UP*/
                result = createResult(listTramos);
                // getResult later returns exactly this object, so it must be stored before this
                // method ends.
                object.setBusinessObject(result);                
               
        }//FIN try
        catch (InvalidRequest e)
		{
			// The InvalidRequest message template is filled with _INPUT (0) as its single
			// argument.
			String Key = "InvalidXMLFormat";
			String MESSAGE =  String_helper.format( object.getBundleValue(Key),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
															   _ERROR_BUSSINES_CODE,
															   Key,
															   MESSAGE);
		}
		catch (InvalidResult e)
		{
			// InvalidResult comes from building the result document in createResult and uses the
			// bundle message without formatting.
			String      KEY           = "InvalidXMLFormat";
			String     MESSAGE       = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
															   _ERROR_BUSSINES_CODE,
															   KEY,
															   MESSAGE);
        }
         catch (MissingMandatoryFieldException e)
        {
            //Incluir log error
            logInstance.error("[" + 
                            (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                            e.toString() + "]");        
            // This handler and the SQL and corrupted-register handlers are the ones that log
            // before converting, writing the current timestamp and the exception text.
            String  KEY = "MissingMandatoryFieldInRequestXML";
            String  MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, 
                                                               KEY,
                                                               MESSAGE); 
        }
        catch (InvalidValueFormatException e) 
        {
            String  KEY= "InvalidRequestXMLFormat";      
            String  MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, 
                                                               KEY,
                                                               MESSAGE);
        }
        catch (SQLException e)
        {
            //Inclusion de mensaje de fallo en log
            logInstance.error("[" + 
                            (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                            e.toString() + "]");
                    
            // An SQLException caught here comes from helper calls that do not convert it
            // themselves; getGruposInDisposition already turns its own into a
            // CenBusinessRuleException, which passes through this method uncaught.
            String  KEY = "ErrorWhileOperatingDatabase";
            String  MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, 
                                                               KEY,
                                                               MESSAGE);
        }
        catch (GcgcCorruptedRegisterException e)
        {
            //Inclusion de mensaje de fallo en el log
            logInstance.error("[" + 
                            (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" +
                            e.toString() + "]");
            
            String  KEY = _CORRUPTED_REGISTER;
            String  MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, 
                                                               KEY,
                                                               MESSAGE);
        }
        catch (GcqsQuerySystemException e) 
        {
            String  KEY = _ERROR_QS; 
            // Message key and template use the same _ERROR_QS constant, and the template is
            // formatted with 0 as in the InvalidRequest case.
            String  MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(_INPUT));             
            throw Exception_helper.convertToCenBusinessRuleException (e,
																	  _ERROR_BUSSINES_CODE, 
																	  _ERROR_QS,
																	  MESSAGE);
        }        

	} //fin executeBusinessImpl

     /**  
      * Obtiene el resultado del servicio a partir del objeto ejecutado.
      *
      * @param object Objeto container de la informacion del usuario. 
      * @throws       CenBusinessRuleException    Error al realizar el proceso.
      */              
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// Nothing is computed here; the object stored by executeBusiness is cast to Result and
		// handed back.
		Result result = (Result)object.getBusinessObject();
		return result;
	} //fin getResult 

	
	/**
	 * Crea un objeto de tipo ICenOpeProcaCalculationUPvaluesResult 
	 * @param 	arTramos	Lista de tramos de la UP
	 * @return ICenOpeProcaCalculationUPvaluesResult Devuelve el Objeto
	 */	
	private static ICenOpeProcaCalculationUPvaluesResult createResult(ArrayList arTramos) throws InvalidResult {

		// A new result is built on each call; the list is attached before it is filled, so entries
		// added in the loop show up in the result through the same list object.
		ICenOpeProcaCalculationUPvaluesResult result = new CenOpeProcaCalculationUPvaluesResultDOMImpl();
		CenOpeProcaPlanAssetoUpData asetoUPdata = null;
		ICenOpeProcaCalculationUPvaluesResult.ListaAssetosUp lista;
		// One empty string is reused for every absent field, so a null value becomes an empty
		// element instead of being left out.
		String sVacio = new String();
		lista = new ICenOpeProcaCalculationUPvaluesResult.ListaAssetosUp();
		result.setListaAssetosUp(lista);

		// Entries keep the order produced by getFinalTramos: asetos in query order, then each
		// aseto's slices, already clipped to the aseto's validity dates.
		for (int i=0; i<arTramos.size(); i++)
		{
			asetoUPdata = (CenOpeProcaPlanAssetoUpData)arTramos.get(i);
			ICenOpeProcaCalculationUPvaluesResult.ListaAssetosUp.AssettoUp asetoUP = new ICenOpeProcaCalculationUPvaluesResult.ListaAssetosUp.AssettoUp();
			// The entry is added before its fields are set; the setters below change the same
			// object the list holds.
			lista.addAssettoUp(asetoUP);
			asetoUP.setFecIniTramo(asetoUPdata.getFecIniTramo());
			asetoUP.setFecFinTramo(asetoUPdata.getFecFinTramo());
			asetoUP.setNomAssetto(asetoUPdata.getNomAssetto());
			// Disponibilidad is already a String built by getFinalTramos from the slice's
			// availability integer, so it is copied without a null check.
			asetoUP.setDisponibilidad(asetoUPdata.getDisponibilidad());
			// Each numeric field is written as its toString text, and a null one as the empty
			// string; for example a null potMaxima produces an empty PotMax element.
			if (asetoUPdata.getPotMaxima()!=null)
				asetoUP.setPotMax(asetoUPdata.getPotMaxima().toString());
			else
			{
				asetoUP.setPotMax(sVacio);
			}
			if (asetoUPdata.getPotMinima()!=null)
				asetoUP.setPotMin(asetoUPdata.getPotMinima().toString());
			else
			{
				asetoUP.setPotMin(sVacio);
			}
			if (asetoUPdata.getPotImpuesta()!=null)
				asetoUP.setPotImp(asetoUPdata.getPotImpuesta().toString());
			else
			{
				asetoUP.setPotImp(sVacio);
			}
			if (asetoUPdata.getSemiBanda()!=null)
				asetoUP.setSemibanda(asetoUPdata.getSemiBanda().toString());
			else
			{
				asetoUP.setSemibanda(sVacio);
			}
			if (asetoUPdata.getGradSal()!=null)
				asetoUP.setGradSal(asetoUPdata.getGradSal().toString());
			else
			{
				asetoUP.setGradSal(sVacio);
			}
			if (asetoUPdata.getGradDis()!=null)
				asetoUP.setGradDis(asetoUPdata.getGradDis().toString());
			else
			{
				asetoUP.setGradDis(sVacio);
			}
			if (asetoUPdata.getTiempoAvv()!=null)
				asetoUP.setTiempoAvv(asetoUPdata.getTiempoAvv().toString());
			else
			{
				asetoUP.setTiempoAvv(sVacio);
			}
			if (asetoUPdata.getTiempoArr()!=null)
				asetoUP.setTiempoArr(asetoUPdata.getTiempoArr().toString());
			else
			{
				asetoUP.setTiempoArr(sVacio);
			}
			if (asetoUPdata.getTcaUp()!=null)
				asetoUP.setTcaUp(asetoUPdata.getTcaUp().toString());
			else
			{
				asetoUP.setTcaUp(sVacio);
			}
			if (asetoUPdata.getTcaDw()!=null)
				asetoUP.setTcaDw(asetoUPdata.getTcaDw().toString());
			else
			{
				asetoUP.setTcaDw(sVacio);
			}
			if (asetoUPdata.getCodMotivacion()!=null)
				asetoUP.setCodMotivacion(asetoUPdata.getCodMotivacion());
			else
			{
				asetoUP.setCodMotivacion(sVacio);
			}
			// ValorCaractUp holds the UP code that getFinalTramos sets on every slice, so all
			// entries from one call carry the same value.
			asetoUP.setValorCaractUp(asetoUPdata.getValorCaractUp());
		}

		return result;
	}
}
