/*
 * Builds the option lists for a mobile permit-to-work search screen and stores them as the
 * service's business object. executeBusiness delegates to executeBusinessImpl, which validates the
 * request and reads subareas, PT states, OT states and PT types (table O9B) through helpers and
 * the database. It marks which options start selected using the user's subareas and
 * comma-separated default-state settings from CenOpeShared. getResult only reads back what
 * executeBusinessImpl stored, so it must run after executeBusiness.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePtMobileHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadConsultaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadConsultaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileLoadConsultaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**PORTABLE FUNCTION: CenOpePtMobileLoadConsulta
 */
public class CenOpePtMobileLoadConsulta extends CenOpeStandardService{
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  protected void executeBusiness(ExecuteObject object)
      throws CenBusinessRuleException
  {
  	// Every checked failure inside executeBusinessImpl is converted to CenBusinessRuleException
  	// before it leaves this call.
  	executeBusinessImpl(object);
  }

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException 
  {
	  CenOpePtMobileLoadConsultaRequestDOMImpl rq = null;
	  ICenOpePtMobileLoadConsultaResult result = null;
	  // The cast assumes the framework supplied this request type; any other type throws
	  // ClassCastException, which none of the handlers below catch.
	  rq = (CenOpePtMobileLoadConsultaRequestDOMImpl)object.getRequest();
	  
	  try {
		  //Se crea acceso a los datos de la cabecera
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());		// Entrada
			result = new CenOpePtMobileLoadConsultaResultDOMImpl();
			ICenOpePtMobileLoadConsultaResult.ListaServicio rsLstServicios = new ICenOpePtMobileLoadConsultaResult.ListaServicio();
			ICenOpePtMobileLoadConsultaResult.ListaServicio.Servicio rsServicio = null;
			ICenOpePtMobileLoadConsultaResult.ListaEstadosPts rsLstEstadosPts = new ICenOpePtMobileLoadConsultaResult.ListaEstadosPts();
			ICenOpePtMobileLoadConsultaResult.ListaEstadosPts.EstadoPt rsEstadoPT = null;
			ICenOpePtMobileLoadConsultaResult.ListaEstadosOts rsLstEstadosOts = new ICenOpePtMobileLoadConsultaResult.ListaEstadosOts();
			ICenOpePtMobileLoadConsultaResult.ListaEstadosOts.EstadoOt rsEstadoOT =null;
			ICenOpePtMobileLoadConsultaResult.ListTiposPt rsLstTiposPT = new ICenOpePtMobileLoadConsultaResult.ListTiposPt();
			ICenOpePtMobileLoadConsultaResult.ListTiposPt.TipoPt rsTipoPt =null;
			
			// Validation runs before any database read, so a missing field fails fast and is
			// reported as InvalidXMLFormat by the MissingMandatoryFieldException handler.
			rq.validateMandatoryFields(); // Validar los campos mandatorios
			
			Iterator iterator = null;
			Object[] obj = null;
			boolean lbCallPTs=false;
			String strEstadosPtsDefecto = "";
			String strEstadosPtsCyMDefec = "";
			String strEstadosOtsDefec = "";
			String[] lstEstPtsDefec = null;
			String[] lstEstOtsDefec = null;
			String strCodEstado = "";
			String strCodEstadoOt = "";
			String strDesEstado = "";
			String strDesEstadoOt = "";
			
			// If the request omits the flag it counts as false, which later selects the CyM
			// default PT-state setting instead of the PT one.
			if (rq.existsCallPT())
			{//Si el flag me dice que es PT
				lbCallPTs = rq.getCallPT();
			}else{
				lbCallPTs = false;
			}//if
			
			//Obtenemos los diferentes apartados SubAreas, Estados de PT y OTs
			ArrayList<String[]> lstSubAreas = CenOpePtMobileHelper.getSubAreas(header);
			ArrayList<String> lstSubAreasUsu = CenOpePtMobileHelper.getSubAreasUsu(header);
			// Declared outside the loop; when automatic preselection is off it is never
			// reassigned, so every subarea is sent with 0.
			long lSeleccionado = 0;
			//Obtenemos la variable de entorno
			boolean booActSelAutoAreas = CenOpeShared.getOpePtMobileActSelAutoAreas();
			
			for(String[] subArea : lstSubAreas)
			{
				rsServicio = new ICenOpePtMobileLoadConsultaResult.ListaServicio.Servicio();
				
				// Each helper row is a two-element array: index 0 holds the code and index 1 the
				// description.
				rsServicio.setCodServicio(subArea[0]); //Codigo
				rsServicio.setDesServicio(subArea[1]); //Descripcion
				
				if(booActSelAutoAreas){
					//Si esta activa la variable de entorno que indica si hay que precargar las Subareas
					//seleccionadas, entramos.
					lSeleccionado = (lstSubAreasUsu.contains(subArea[0])) ? 1 : 0;
					rsServicio.setSeleccionado(lSeleccionado);
				}else{
					//La variable de entorno indica que no hay que preseleccionar nada.
					rsServicio.setSeleccionado(lSeleccionado);
				}//if
				
				rsLstServicios.addServicio(rsServicio);
			}//for
			
			
			
			List lEstadosPts = CenOpePtMobileHelper.getEstadosPts(header);
			// The request flag picks which setting supplies the default PT states: the PT setting
			// when true, the CyM setting when false.
			if(lbCallPTs){
				//Obtenemos la variable de entorno de los Estados por Defecto de si buscamos por PTs
				strEstadosPtsDefecto = CenOpeShared.getPtMobileEstDefecPts();
				if( strEstadosPtsDefecto != ""||strEstadosPtsDefecto != null ){
					// Splitting does not trim, so a setting of "1,3" gives ["1","3"], while "1, 3"
					// gives " 3", which never matches a state code "3".
					lstEstPtsDefec = strEstadosPtsDefecto.split(",");
				}//if
			}else{
				//Obtenemos la variable de entorno de los Estados por Defecto de si buscamos por PTs CyM
				strEstadosPtsCyMDefec = CenOpeShared.getPtMobileEstDefecPtsCyM();
				if( strEstadosPtsCyMDefec != ""||strEstadosPtsCyMDefec != null){
					lstEstPtsDefec = strEstadosPtsCyMDefec.split(",");
				}//if
			}//if
			iterator = lEstadosPts.iterator();
			obj = null;
			
			while(iterator.hasNext())
			{
				rsEstadoPT = new ICenOpePtMobileLoadConsultaResult.ListaEstadosPts.EstadoPt();
				obj = (Object[]) iterator.next();
				// Both columns are read with toString, so a null code or description throws
				// NullPointerException.
				strCodEstado = obj[0].toString();
				strDesEstado = obj[1].toString();
				
				rsEstadoPT.setCodEstadoPt(strCodEstado); //Codigo
				rsEstadoPT.setDesEstadoPt(strDesEstado); //Descripcion
				rsEstadoPT.setSeleccionado(0L); //Seleccionado
					
				// Each state starts at 0 and becomes 1 if any default code matches it ignoring
				// case; with defaults ["1","3"], state "3" is selected and "2" is not.
				for(int i=0;i<lstEstPtsDefec.length;i++){
					if(lstEstPtsDefec[i].equalsIgnoreCase(strCodEstado)) rsEstadoPT.setSeleccionado(1L);
				}//for
				
				rsLstEstadosPts.addEstadoPt(rsEstadoPT);
			}//while
			
			// Unlike PT states, OT state rows arrive as Lists holding the code at index 0 and the
			// description at index 1.
			List lEstadosOts = CenOpePtMobileHelper.getEstadosOts(header);
			strEstadosOtsDefec = CenOpeShared.getPtMobileEstDefecOts();
			if( strEstadosOtsDefec != ""||strEstadosOtsDefec != null){
				lstEstOtsDefec = strEstadosOtsDefec.split(",");
			}//if
			
			for(int i=0; i < lEstadosOts.size(); i++)
			{
			    rsEstadoOT = new ICenOpePtMobileLoadConsultaResult.ListaEstadosOts.EstadoOt();
			    List lEstado = (List)lEstadosOts.get(i);
			    // String.valueOf turns a null column into the text "null" rather than throwing.
			    strCodEstadoOt = String.valueOf( lEstado.get(0) );
			    strDesEstadoOt = String.valueOf( lEstado.get(1) );

			    rsEstadoOT.setCodEstadoOt(strCodEstadoOt); //Codigo
			    rsEstadoOT.setDesEstadoOt(strDesEstadoOt); //Descripcion
			    rsEstadoOT.setSeleccionado(0L); //Seleccionado

				// The same case-insensitive matching as for PT states, using the OT default
				// setting.
				for (int j = 0; j < lstEstOtsDefec.length; j++) {
					if(lstEstOtsDefec[j].equalsIgnoreCase(strCodEstadoOt))
						rsEstadoOT.setSeleccionado(1L);
				}//for
				
				rsLstEstadosOts.addEstadoOt(rsEstadoOT);
			}//for
						
			// Llamar al metodo que devuelve todos los elementos de la tabla con idTab = 'O9B' (Tipos de PTs).
			List vListTipos = CenbdtTabla.search(header.getConn(), "IDTAB = 'O9B' AND (COD_IDIOMA = '" 
					+ header.getLanguage().getLanguageCode().toUpperCase().replace("'", "''") + "' OR COD_IDIOMA IS NULL)", "COD");
		  	// Recorrer la lista y almacenar los resultados en una variable - Listatipos
		  	for (int i = 0; i < vListTipos.size(); i++) {
		  		CenbdtTabla pTabla = (CenbdtTabla) vListTipos.get(i);
		  		
		  		rsTipoPt = new ICenOpePtMobileLoadConsultaResult.ListTiposPt.TipoPt();
		  		rsTipoPt.setCodTipoPt(pTabla.getCod()); //Codigo
		  		rsTipoPt.setDesTipoPt(pTabla.getDes()); //Descripcion
		  		rsLstTiposPT.addTipoPt(rsTipoPt);
		  	}
			
			result.setListTiposPt(rsLstTiposPT); //Listado de Tipos PT
			result.setListaServicio(rsLstServicios); //Listado de Subareas
		  	result.setListaEstadosPts(rsLstEstadosPts); //Listado de Estados de PTs
		  	result.setListaEstadosOts(rsLstEstadosOts); //Listado de Estados de OTs
		  	
		  	long lNumMaxRegsDesc = 0;
		  	// These remaining result fields come from shared configuration, not from the request.
		  	lNumMaxRegsDesc = CenOpeShared.getNumRegsMaxDescIngen();
		  	result.setNumMaxRegsDescarga(lNumMaxRegsDesc); //Tamanyo maximo de registros de descarga.
		  	result.setEstadoAutorizado(String.valueOf(CenOpeShared.getOpeEstadoPtccAutorizado())); //Estado Autorizado
		  	result.setEstadoPreparacion(String.valueOf(CenOpeShared.getOpeEstadoPtccPreparacion())); //Estado en Preparacion
		  	
			// getResult returns exactly this object, so every path that skips this line leaves
			// getResult with nothing to return.
			object.setBusinessObject(result);
	  }catch(SQLException e){
		  	String strKey = "ErrorWhileExecutingMethod";
			String strMessage = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", strMessage);
		}catch(BusinessRuleException e){
			// The original error description is passed as both the key and the message of the new
			// exception.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
		}catch(InvalidRequest e){
			String strKey = "InvalidXMLFormat";
		    String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
		    throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", strMessage);
		}catch (MissingMandatoryFieldException e){
			String strKey = "InvalidXMLFormat";
		    String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
		    throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", strMessage);
		}catch(InvalidValueFormatException e)
        {
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }catch(InvalidResult e){
        	// This handler prints the trace and does not rethrow, so the method returns normally
        	// without a stored result.
        	e.printStackTrace();
        }catch(GcqsQuerySystemException e){
        	String strKey = "ErrorWhileExecutingMethod";
		    String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
		    throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        } finally {
        	//Liberamos recursos.
		    try{
		      // Runs on success and on failure, discarding any open transaction work on the
		      // request's connection; a failed rollback is only printed, so it cannot replace an
		      // exception already being thrown.
		      if (object.getConnection() != null) object.getConnection().rollback();
		    } catch (SQLException ee){
		      ee.printStackTrace();
		    }//try
		 }//try
  }//executeBusinessImpl

  protected Result getResult(ExecuteObject object)
      throws CenBusinessRuleException
  {
    // Returns whatever executeBusiness stored, or null if nothing was stored.
    Result result = (Result)object.getBusinessObject();
    return result;
  }
  
}//CenOpePtMobileLoadConsulta
