/*
 * Builds the data a mobile client needs to open a work-permit creation or edit form for one node.
 * That data is the requesting user, the executors and supervisors allowed for the chosen action,
 * the areas, the node's mandatory fields, the user-to-area assignments, the users working in
 * operation areas (authorizers) and the equipment referenced by the node. executeBusiness fills a
 * CenOpePtMobileLoadAltaResultDOMImpl in one pass and stores it on the ExecuteObject, and
 * getResult returns that stored object afterwards. getPermisosAlta supplies the areas and
 * mandatory fields as a two-element list from a single query-system call. Request, database and
 * query failures become a CenBusinessRuleException with code -100, and the connection is rolled
 * back after every run.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePtMobileHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadAltaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileLoadAltaResult;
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
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CenOpePtMobileLoadAltaService  extends CenOpeStandardService{

      public String toString()
      {
          return ObjectAnalyzer.toString(this,false,true);
      }            
    
    public CenOpePtMobileLoadAltaService() {
		super();
	}

	/**
	 * Override hook of CenOpeStandardService; all work is delegated to executeBusinessImpl.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	/**
	 * Each result list is created empty up front and all of them are set on the result at the end,
	 * so a query that returns no rows leaves that list empty rather than absent.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		CenOpePtMobileLoadAltaRequestDOMImpl rq =(CenOpePtMobileLoadAltaRequestDOMImpl) object.getRequest();
		ICenOpePtMobileLoadAltaResult result = null;
		String strToolbar = "";
		String[][] strListUser = null;
		long lNodo = 0;
		String strUserName = "";
		String strDesArea = "";
		long lIdUsu = 0;
		String strCodSubArea = "";
		long lFiltrar = 0;
		String strAccion ="";
		try
		{
			// The header wraps the request and the connection and is passed to every helper and
			// query call below, so they all run on the same connection.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),object.getConnection());
			result = new CenOpePtMobileLoadAltaResultDOMImpl();
			ICenOpePtMobileLoadAltaResult.ListaSolicitante rLstSolic = new ICenOpePtMobileLoadAltaResult.ListaSolicitante();
			ICenOpePtMobileLoadAltaResult.ListaSolicitante.Usuario rsUsuSolic = null;
			ICenOpePtMobileLoadAltaResult.ListaEjecutorSuper rsLstEjecSup = new ICenOpePtMobileLoadAltaResult.ListaEjecutorSuper();
			ICenOpePtMobileLoadAltaResult.ListaEjecutorSuper.Usuario rsUsuEjecSup = null;
			ICenOpePtMobileLoadAltaResult.ListaAreas rslstAreas = new ICenOpePtMobileLoadAltaResult.ListaAreas();
			ICenOpePtMobileLoadAltaResult.ListaAreas.Area rsArea = null;
			ICenOpePtMobileLoadAltaResult.ListaCamposObligatorios rsLstCamposObl = new ICenOpePtMobileLoadAltaResult.ListaCamposObligatorios();
			ICenOpePtMobileLoadAltaResult.ListaCamposObligatorios.CamposOblig rsCampos = null;
			
			ICenOpePtMobileLoadAltaResult.ListaUsuariosArea rsLstUsuAre =  new ICenOpePtMobileLoadAltaResult.ListaUsuariosArea();
			ICenOpePtMobileLoadAltaResult.ListaUsuariosArea.UsuariosArea  usuariosArea = null;
			//Recupero listado de equipos
			ICenOpePtMobileLoadAltaResult.ListaEquipos rsLstListaEquipos = new ICenOpePtMobileLoadAltaResult.ListaEquipos();
			ICenOpePtMobileLoadAltaResult.ListaEquipos.Equipo rsEquipo = null;
			
			
			// Validation runs before any request field is read; a missing field raises
			// MissingMandatoryFieldException, which is reported as InvalidXMLFormat.
			rq.validateMandatoryFields();
			
			// The node id filters the executor list, the mandatory fields and the equipment lookup
			// further down.
			lNodo = rq.getPtMobile().getIdNodo();
			
			//Creo el usuario solicitante
			if (rq.getPtMobile().getIndAlta() == 1)
				strToolbar = "pan_u_cenope_cdi01_nuevo_ptcc_ext";
			else 
				strToolbar = "pan_u_cenope_ptcc_mod_info_gral_ext";
			
			// The solicitant list always holds exactly one entry: the requesting user, built from
			// the request's user id and name.
			rsUsuSolic = new  ICenOpePtMobileLoadAltaResult.ListaSolicitante.Usuario();
			String strUserId = Long.toString(rq.getUser().getId());
			strUserName = rq.getUser().getName();
			
			rsUsuSolic.setUserId(Long.valueOf(strUserId));
			rsUsuSolic.setUserName(strUserName);
			rLstSolic.addUsuario(rsUsuSolic);
			
			// Creamos el listado de ejecutores y superiores aparte
			if (rq.getPtMobile().getIndAlta() == 1)
				strAccion = "ue_ejecutor";
			else
				strAccion = "ue_ejecutores";
			
			// IndAlta 1 pairs the new-permit toolbar with action ue_ejecutor, and any other value
			// pairs the general-info edit toolbar with ue_ejecutores. The helper returns rows of
			// [user id, user name], and each id must parse as a long.
			strListUser = CenOpePtMobileHelper.getListUser(header,strAccion, strToolbar,lNodo);
			for(int i=0; i<strListUser.length; i++){
				rsUsuEjecSup = new  ICenOpePtMobileLoadAltaResult.ListaEjecutorSuper.Usuario();
				strUserId = strListUser[i][0];
				strUserName = strListUser[i][1];
				rsUsuEjecSup.setUserId(Long.valueOf(strUserId));
				rsUsuEjecSup.setUserName(strUserName);
				rsLstEjecSup.addUsuario(rsUsuEjecSup);				
			}			
			

			// Index 0 of the returned list holds the area rows and index 1 holds the
			// mandatory-field rows.
			List lDatosAlta = CenOpePtMobileLoadAltaService.getPermisosAlta(header);
			//Recorro listado de Areas 
			List lAreas= (List)lDatosAlta.get(0);
			Iterator iterator = null;
			iterator = lAreas.iterator();
			Object[] obj = null;

			// Each area row is [code, description, filter flag]; the flag is parsed from its text,
			// so for example "1" becomes 1L.
			while (iterator.hasNext()){
				rsArea = new ICenOpePtMobileLoadAltaResult.ListaAreas.Area();
				obj = (Object[]) iterator.next();
				String strCodArea = obj[0].toString();
				strDesArea = obj[1].toString();
				lFiltrar = Long.valueOf(obj[2].toString());
				
				rsArea.setCodArea(strCodArea);
				rsArea.setDesArea(strDesArea);
				rsArea.setFiltrar(lFiltrar);
				rslstAreas.addArea(rsArea);
			}
			
			
			//Recorro listado de Campos Obligatorios 
			List lCamposObli = (List)lDatosAlta.get(1);
			iterator = null;
			iterator = lCamposObli.iterator();
			obj = null;
			
			// Mandatory-field rows are [field code, description, mandatory indicator, node]. Only
			// rows whose node parses to the request's node are kept: with node 12, a row ending in
			// "12" is added and one ending in "13" is dropped.
			while (iterator.hasNext()){
				rsCampos = new ICenOpePtMobileLoadAltaResult.ListaCamposObligatorios.CamposOblig();
				obj = (Object[]) iterator.next();
				strDesArea = obj[1].toString();
				lFiltrar = Long.valueOf(obj[2].toString());
				
				if (Long.valueOf(obj[3].toString()) ==  lNodo){
					rsCampos.setCodCampo(obj[0].toString());
					rsCampos.setDesCampo(obj[1].toString());
					rsCampos.setIndObligatorio(new Long(obj[2].toString()));
					rsCampos.setCodNodoAsociado(obj[3].toString());
					
					rsLstCamposObl.addCamposOblig(rsCampos);
				}
			}
			
			//Recorro el listado que devuelve los usuarios por area
			List lUsuAreas = CenOpePtMobileHelper.getAreaUsuario(header);
			iterator = null;

			iterator = lUsuAreas.iterator();
			obj = null;
			
			// hsUsuAre maps each user id to a Vector of every area code seen for that user, so
			// rows (7, A) and (7, B) give 7 -> [A, B]. Every row is also copied one-to-one into
			// the user-area list above.
			Hashtable hsUsuAre = new Hashtable();
			Vector vAreas = new Vector();
			while (iterator.hasNext()){
				usuariosArea = new ICenOpePtMobileLoadAltaResult.ListaUsuariosArea.UsuariosArea();
				obj = (Object[]) iterator.next();
				lIdUsu = Long.valueOf(obj[0].toString());
				String strCodArea = obj[1].toString();
				strCodSubArea = obj[2].toString();
				
				usuariosArea.setIdUsu(lIdUsu);
				usuariosArea.setCodArea(strCodArea);
				usuariosArea.setCodSubArea(strCodSubArea);
				rsLstUsuAre.addUsuariosArea(usuariosArea);
				
				if(!hsUsuAre.containsKey(lIdUsu))
				{
					vAreas = new Vector();
					vAreas.add(strCodArea);
					hsUsuAre.put(lIdUsu, vAreas);
				}
				else{
					// For a user already present, the stored Vector is taken, the entry removed,
					// the area appended and the same Vector put back, so the net effect is an
					// append.
					vAreas = (Vector)hsUsuAre.get(lIdUsu);
					hsUsuAre.remove(Long.valueOf(lIdUsu));
					vAreas.add(strCodArea);
					hsUsuAre.put(lIdUsu, vAreas);
				}
				
			}
			// The operation areas arrive as one semicolon-separated string; when it is null the
			// array stays empty and no user becomes an authorizer.
			String strAreaOperacion = CenOpeShared.getPtccAreasOperacion();
			
			
			String[] lstAreasOperacion = new String[0];
			if(strAreaOperacion != null){
				lstAreasOperacion = strAreaOperacion.split(";");
			}
			
			Enumeration e = hsUsuAre.keys();
			
			boolean ibAutorizante = false;
			ICenOpePtMobileLoadAltaResult.ListaUsuariosAutorizantes rsLstAutoriz = new ICenOpePtMobileLoadAltaResult.ListaUsuariosAutorizantes();
			// A user is an authorizer when any of their areas equals any operation area, ignoring
			// case; with "OPE;MANT", a user in [mant, X] qualifies. Hashtable keys enumerate in no
			// defined order, so authorizers are not listed in input order.
			while(e.hasMoreElements()){
				ibAutorizante = false;
				ICenOpePtMobileLoadAltaResult.ListaUsuariosAutorizantes.ListaUsuarios rsLstUsuAutoriz = new ICenOpePtMobileLoadAltaResult.ListaUsuariosAutorizantes.ListaUsuarios();
				long lIdUsuario = (Long) e.nextElement();
				Vector vAreasUsu = (Vector)hsUsuAre.get(lIdUsuario);  
				for(int i = 0; i < vAreasUsu.size(); i++){
					String strAreaUsu = String.valueOf(vAreasUsu.get(i));
					for(int j = 0; j < lstAreasOperacion.length; j++){	
						if(strAreaUsu.equalsIgnoreCase(lstAreasOperacion[j])){
							ibAutorizante = true;							
						}							
					}
				}
				if(ibAutorizante){
					rsLstUsuAutoriz.setIdUsu(lIdUsuario);				
					rsLstAutoriz.addListaUsuarios(rsLstUsuAutoriz);
				}
			}
			
			// Equipment elements for the node are copied field by field, and the three boolean
			// states become a Long of 1 or 0.
			List lEquipBdi = CenOpePtMobileHelper.obtenerNodosRef(header, lNodo);
			for (int i = 0; i < lEquipBdi.size(); i++) {
				CenbdeElementos pElem =(CenbdeElementos)lEquipBdi.get(i);
				rsEquipo = new ICenOpePtMobileLoadAltaResult.ListaEquipos.Equipo();
				rsEquipo.setCodEstadoActivo(pElem.getCodEstadoActivo() ? Long.valueOf(1):Long.valueOf(0));
				rsEquipo.setCodEstadoBorrado(pElem.getCodEstadoBorrado()? Long.valueOf(1):Long.valueOf(0));
				rsEquipo.setCodEstadoDisponible(pElem.getCodEstadoDisponible()? Long.valueOf(1):Long.valueOf(0));
				rsEquipo.setCodFuncional(pElem.getCodFuncional());
				rsEquipo.setCodTipoElemento(pElem.getCodTipoElemento());
				rsEquipo.setIdSecElementos(pElem.getIdSecuencialElementos());
				rsEquipo.setIdSecInventario(pElem.getIdSecuencialInventario());
				rsEquipo.setItemF(pElem.getItemF());
				rsEquipo.setNomFuncional(pElem.getNomFuncional());
				rsEquipo.setNumNivel(pElem.getNumNivel());		   									
				rsLstListaEquipos.addEquipo(rsEquipo);
			}			
			
			// The result is stored only after every list is built, so an exception in any earlier
			// step leaves no business object set by this call.
			result.setListaSolicitante(rLstSolic);
			result.setListaEjecutorSuper(rsLstEjecSup);	
			result.setListaAreas(rslstAreas);
			result.setListaCamposObligatorios(rsLstCamposObl);
			result.setListaUsuariosArea(rsLstUsuAre);
			result.setListaEquipos(rsLstListaEquipos);
			result.setListaUsuariosAutorizantes(rsLstAutoriz);
			object.setBusinessObject(result);	
		}
		catch(SQLException e){
			String strKey = "ErrorWhileExecutingMethod";
			String strMessage = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileExecutingMethod",strMessage);
		}
		catch(BusinessRuleException e){
			// A BusinessRuleException keeps its own description as both the key and the message.
			throw new CenBusinessRuleException(-100,e.getErrorDescription(),e.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			// Request parsing, validation, value-format and query-system failures all map to the
			// InvalidXMLFormat bundle text.
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",strMessage);	
		}
		catch (MissingMandatoryFieldException e)
		{
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",strMessage);	
		}
		catch(InvalidValueFormatException e){
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",strMessage);	
		}
		catch(GcqsQuerySystemException e){
			String strKey = "InvalidXMLFormat";
			String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",strMessage);	
		} catch (InvalidResult e) {
			e.printStackTrace();
		}
		finally
		{
			// The rollback runs on success and failure alike, so this service never commits. A
			// failing rollback is only printed, so it cannot replace an exception already being
			// thrown.
			try{if (object.getConnection() != null) object.getConnection().rollback();}catch(SQLException e){e.printStackTrace();}
		}
	}

	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// Returns what executeBusinessImpl stored, or null if that method never reached
		// setBusinessObject.
		Result result = (Result) object.getBusinessObject();
		return result;
	}
	
	 /**
	   * Consulta los datos de alta de un PT: en la posición 0 el listado de areas
	   * y en la posición 1 el listado de campos obligatorios.
	   * 
	   * @param header
	   * @return resultado de la consulta, o null si la consulta falla
	   * @throws CenBusinessRuleException
	   */
	   public static List getPermisosAlta(CenOpeRqHeaderData header)throws CenBusinessRuleException
	   {
		   Object[][] obQueryValue = null;
		   String strMethodName = null;
		   java.util.List vecQS = null;
	      strMethodName = "CENOPE_MET_PTCC_GET_PERMISOS_ALTA";
		  	     
	      // Two parameter rows with no values, so nothing from the request is passed as query
	      // input.
	      obQueryValue = new Object[2][0];
	         
	      vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
		  if(vecQS == null)
		  {
			  Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
		  }
		  return vecQS;
	   }	
}
