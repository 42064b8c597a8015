package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccChksRiesgos;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileValidaCambioEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileValidaCambioEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileValidaCambioEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileValidaCambioEstadoResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CenOpePtMobileValidaCambioEstado extends CenOpeStandardService
{

  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
	  executeBusinessImpl(object);
  }

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
	  
		CenOpePtMobileValidaCambioEstadoRequestDOMImpl rq 	= null;
		CenOpeRqHeaderData rqHeaderData 					= null;
		ICenOpePtMobileValidaCambioEstadoResult rs 			= null;
		
		try
		  {
			rq = (CenOpePtMobileValidaCambioEstadoRequestDOMImpl) object.getRequest();
			
			rqHeaderData = new CenOpeRqHeaderData(rq, object.getConnection());
			// The bundle lets getErrBundleString resolve the concurrency messages.
			rqHeaderData.setErrBundle(object.getBundle());	
			
			rs = new CenOpePtMobileValidaCambioEstadoResultDOMImpl();
			// The result created above is replaced by the one checkConcurrenciaPT builds.
			rs 	= checkConcurrenciaPT(rqHeaderData, rq);
			
			object.setBusinessObject(rs);
			
	    }catch(InvalidResult e){
	  	  // Every checked failure is translated through the request bundle.
	  	  throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
	  	}catch(InvalidRequest e){
	  	  throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
	  	}catch(GcqsQuerySystemException e){
	  	  throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
	  	}catch(SQLException e){
	  	  throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
	  	}//try
  }

/**
 * Acts only when the stored PT moves from Aislamiento Confirmado to Autorizado and the request
 * holds an unconfirmed risk with concurrency. In every other case it returns empty message and
 * comment and no risk list.
 */
private ICenOpePtMobileValidaCambioEstadoResult checkConcurrenciaPT(
		CenOpeRqHeaderData rqHeaderData, CenOpePtMobileValidaCambioEstadoRequestDOMImpl rq) 
		throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, InvalidRequest, InvalidResult{
	  
	Long lRiesgoConcurrente = 0L;
	String sComentario = "";
	CenopePtccPermTrabajo pCenopePtccPermTrabajo = null;
	String sMensaje = "", sMsg = "";
	String sCodPt="";
	StringBuffer sbCodPT = new StringBuffer();
    
	ICenOpePtMobileValidaCambioEstadoResult rs = new CenOpePtMobileValidaCambioEstadoResultDOMImpl();
	ICenOpePtMobileValidaCambioEstadoResult.CondiEquiposList rsCondiEquiposList = new ICenOpePtMobileValidaCambioEstadoResult.CondiEquiposList();
	ICenOpePtMobileValidaCambioEstadoResult.CondiEquiposList.CondiEquipo rsCondiEquipo = new ICenOpePtMobileValidaCambioEstadoResult.CondiEquiposList.CondiEquipo();
	
 // Esta funcion comprobara las condiciones especiales metidas por la interfaz devolviendonos el riesgo si alguno no esta activo.
 // Posteriormente si se cumplen las condiciones se evaluara las concurrencias del sistema.
 // Comprobar concurrencia
  	
 	long lAislamientoConfirmado = CenOpeShared.getOpeEstadoPtccAislamientoConfirmado(); //Id Aislamiento confirmado
 	long lAutorizado = CenOpeShared.getOpeEstadoPtccAutorizado();						// Id Autorizado

    pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(rqHeaderData.getConn(),rq.getIdPermTrabajo()); // Leer el PT
    
    long lNewState = rq.getIdEstado();				// Nuevo estado del PT
    String sComentarioActual = rq.getComentario();	// Nuevo comentario del PT
    long lOldState = pCenopePtccPermTrabajo.getIdEstado();	// Antiguo estado del PT
  
	// The old state comes from the stored PT, the new one from the request.
	if (lOldState == lAislamientoConfirmado && lNewState == lAutorizado)
	{ //0- Si estaba con Aislamiento Confirmado y lo quieren Autorizar.
		lRiesgoConcurrente = getRiesgoConcurrentesNoActivo(rqHeaderData,rq.getCondiEquiposList());
			
		// 0 means no unconfirmed risk with concurrency.
		if(lRiesgoConcurrente > 0)
		{ //1- Existe concurrencia entre PT
			
				Vector vArguments = new Vector();
				Vector vArgumentsForQuery = new Vector();
				Vector vResults = new Vector();
				// The configured element types are comma-separated and go to the query as an
				// array.
				String asTipoElementos[] = CenOpeShared.getOpePtccCodTipoElementos().split(",");
				// Only other PTs already in Autorizado count as concurrent.
				String asEstados[] = {String.valueOf(lAutorizado)};
				String sIdPT = rq.getIdPermTrabajo().toString();
				String sCodElem = String.valueOf(pCenopePtccPermTrabajo.getCodElemento());
				GcqsQuerySystem querySystem = null;
				//1- Se comprueba si hay que hacer caso de los elementos padre de otros PT, o solo hay que tener en cuenta el elemento del PT en cuestion.
				if(CenOpeShared.getOpeActivateCompPadreAutorizar()){ //2-Hay que tener en cuenta los elementos de criticidad superior.
					//PARAMETROS PARA LA CONSULTA.
					vArgumentsForQuery.addElement(sIdPT);
					// Argument order here is id, element, types, states. The other query takes
					// element, states, id. Each must match its named query's parameters.
					vArgumentsForQuery.addElement(sCodElem);
					vArgumentsForQuery.addElement(asTipoElementos);
					vArgumentsForQuery.addElement(asEstados);				
					vArguments.addElement(vArgumentsForQuery);
					querySystem = new GcqsQuerySystem ("CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS",
							vArguments, rqHeaderData.getUser().getId(), rqHeaderData.getUser().getName(), 
							rqHeaderData.getProfile().getId(), 
							rqHeaderData.getLanguage().getLanguageCode(),
							rqHeaderData.getCountry().getCountryCode()); 
				
				}/*2*/else{ //2-No hay que tener en cuenta los elementos de criticidad superior.
					//PARAMETROS PARA LA CONSULTA.
					vArgumentsForQuery.addElement(sCodElem);
					vArgumentsForQuery.addElement(asEstados);
					vArgumentsForQuery.addElement(sIdPT);
					vArguments.addElement(vArgumentsForQuery);
					querySystem = new GcqsQuerySystem("CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_OTROS_PTS", vArguments, 
							rqHeaderData.getUser().getId(), rqHeaderData.getUser().getName(), 
							rqHeaderData.getProfile().getId(), 
							rqHeaderData.getLanguage().getLanguageCode(),
							rqHeaderData.getCountry().getCountryCode());
				}/*2*/
				
				querySystem.setConnection(rqHeaderData.getConn());
				querySystem.execute();
				vResults = querySystem.getResults();
				
				if (!vResults.isEmpty()){
				    // Element 1 of the first result entry holds the ResultSet.
				    Vector vAux = (Vector) vResults.elementAt(0);
				    
				    if(vAux.elementAt(1) != null){
				    	ResultSet result = (ResultSet) vAux.elementAt(1); 
				    	
				    	while (result.next()) {
				    		 // Each code is followed by ", ", and two characters are removed
				    		 // afterwards: "PT1, PT2, " becomes "PT1, PT2".
				    		 sbCodPT.append(result.getString("COD_PERM_TRABAJO")); sbCodPT.append(", ");
				    	}//while
				    	
				    	if(result != null) result.close();
				    	// An empty buffer means no concurrent PT, so message and comment stay "".
				    	if(!sbCodPT.toString().equalsIgnoreCase("")){
				    		
				    		sCodPt = sbCodPT.substring(0,sbCodPT.length()-2);
				    		sMsg = "PTs concurrentes autorizados: " + sCodPt;
				    		
				    		//Determinar si se ha de tener en cuenta los PT Concurrentes por elemento del sistema.
				    		if(CenOpeShared.getOpeActivateCompPadreAutorizar()){ //3-Habran de tenerse en cuenta los PT concurrentes por elementos del sistema.					    			
						    	// Only in this mode is the list added to the comment: appended
						    	// after a blank line, or alone if there is no comment. Over 2000
						    	// characters it is cut to 1996 plus "...", 1999 in all.
						    	sMensaje = rqHeaderData.getErrBundleString("PtMobileConcurrenciaSistema");
						    	
						    	//Si existe ya algun comentario en el PT lo ampliara, en caso contrario solamente añadira el mensaje
						    	if(sComentarioActual == null || sComentarioActual.equalsIgnoreCase("")) sComentario = sMsg;
							    else sComentario = sComentarioActual + "\n\n" + sMsg;
						    	
						    	//Cogemos el maximo de caracteres 2000 (precargados en la variable)
						    	if(sComentario.length()>2000)
						    		sComentario = sComentario.substring(0, 1996) + "...";
					    	}/*3*/else{//3-No se tendran en cuenta los PT concurrentes de elementos del sistema.
					    		sMensaje = rqHeaderData.getErrBundleString("PtMobileConcurrenciaElemento");
					    		// In element mode the request comment is returned unchanged and
					    		// sMsg is not used.
					    		sComentario = sComentarioActual; //Usaremos el comentario actual.
					    	}/*3*/
				    	}//if codigosPT != vacio
				    }//if result != null
				}//if !vResults.isEmpty()
				
				//4- Adicionar el riesgo concurrente
				rsCondiEquipo.setIdRiesgo(lRiesgoConcurrente);
				// Runs whenever a concurrent risk was found, even if the query returned no PT. The
				// risk comes back flagged 1.
				rsCondiEquipo.setIndRiesgo(1L);
				rsCondiEquiposList.addCondiEquipo(rsCondiEquipo);
				//Rellenar resultado
				rs.setCondiEquiposList(rsCondiEquiposList);
		} //4-Adicionar el riesgo concurrente.
		
	}//1 - Fin comprobacion avisos concurrencia.
	
	rs.setMensaje(sMensaje);
	rs.setComentario(sComentario);
	
    return rs;
  }//***END CHECK CONCURRENCIA PT***
  
  /**
   * Returns the id of the first entry with IndRiesgo 0 whose risk record has concurrency, stopping
   * there. Returns 0 for an empty list, unknown ids or no such entry.
   */
  private Long getRiesgoConcurrentesNoActivo(CenOpeRqHeaderData rqHeaderData, 
			ICenOpePtMobileValidaCambioEstadoRequest.CondiEquiposList rqCondiEquiposList) 
  throws InvalidRequest, SQLException{
	  
	  Long lIdRiesgoConcurrente = 0L;
	  boolean bEncontrado = false;
	  CenopePtccChksRiesgos pRiesgo	= null;
	  
	  //Buscar riesgo a false.
	  
	  for(int i = 0; i < rqCondiEquiposList.getCondiEquipoCount() && !bEncontrado; i++)
	  { //Si Hay riesgos sin confirmar
		  if(rqCondiEquiposList.getCondiEquipo(i).getIndRiesgo() == 0)
		  {
			  //Si el riesgo no esta activo. Obtenemos la concurrencia activada o no
			  
			  pRiesgo = CenopePtccChksRiesgos.read(rqHeaderData.getConn(), rqCondiEquiposList.getCondiEquipo(i).getIdRiesgo());
			  
			  if(pRiesgo != null)
			  {				  				  
				  if(pRiesgo.getTipoConcu())
				  {//A
					  //Tiene concurrencia
					  bEncontrado = true;
					  lIdRiesgoConcurrente = rqCondiEquiposList.getCondiEquipo(i).getIdRiesgo();
				  }//A
			  }			  		 
	      }//if
	  }//for
	  
	  return lIdRiesgoConcurrente;
  }

  public Result getResult(ExecuteObject object) throws CenBusinessRuleException
  {
    Result result = (Result)object.getBusinessObject();
    return result;
  }
}
