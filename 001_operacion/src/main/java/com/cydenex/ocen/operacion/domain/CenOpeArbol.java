/*
 * Serves tree-of-elements queries for the OPE module. execute reads the request's method name,
 * opens a database connection with auto-commit off and hands the typed request to one of six
 * private handlers. Each handler validates mandatory fields, loads the request into a
 * CenOpeArbolData work structure and calls a CenOpeArbolHelper query that fills that structure's
 * output list. convertStructResult then reads that list of RegOutBD records by position into the
 * result DOM type for the option. Failures are logged and rethrown as BusinessRuleException with a
 * localized message and code -100, and an obtained connection is always rolled back and returned
 * to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeArbolData;
import com.cydenex.ocen.operacion.persistence.CenOpeArbolHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeArbolSelectRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeArbolSelectResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeArbolVirtualSelectRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeArbolVirtualSelectResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCaminoExtRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeNodosRefSelectRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeNodosRefSelectResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeArbolSelectResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeArbolVirtualSelectResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeNodosRefSelectResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.RegOutBD;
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
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class CenOpeArbol implements Service {
	
	/**
	 * Base name for ResourceBundle.getBundle. Every catch block casts the bundle found to
	 * CenOpeResourceBundle, so it must resolve to that class for error messages to be built.
	 */
	private final static String szBundleClassName="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Logger taken once in the constructor. execute also calls Log.getInstance() directly for its
	 * entry and exit messages.
	 */
	private Log logInstance=null;
	
	public CenOpeArbol()
	{
		logInstance=Log.getInstance();
	}

 /**
  * Dispatches on the method name and returns the converted result with the request's Method
  * attached. The option codes set here (0 to 5) are the same values convertStructResult switches
  * on, so a new operation needs matching entries in both switches. A name that matches none leaves
  * iopcion at -1, and the call returns null from the default branch after the finally block has
  * released the connection.
  */
 public Result execute(Request request) throws BusinessRuleException,InvalidResult,InvalidRequest {
		
		int iopcion=-1;
		int iret=0;
		Result resultado=null;
		
		Language language=request.getLanguage();
		Country country=request.getCountry();
		Method method = request.getMethod();
		String methodName = null;
		
		Pool dbPool = null;
		Connection conn = null;
		String dataBase =null;
		
		java.util.ResourceBundle errorBundle = null;
		
		try {
			
			// The locale comes from the request, so the messages built in the catch blocks use the
			// caller's language and country. The database profile name is also read through this
			// bundle.
			errorBundle = java.util.ResourceBundle.getBundle(
				szBundleClassName, 
				new java.util.Locale(language.getLanguageCode(), country.getCountryCode())
			);
			
			dataBase = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			
			// Obtain a connection to the database
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(dataBase, this.getClass().getName());
			// All work runs inside one transaction. Commit happens only after the handler
			// succeeds, and the finally block rolls back whatever was not committed.
			conn.setAutoCommit(false);
			
			methodName = method.getMethodName();
			Log.getInstance().info("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Llamada al Método:["+methodName+"] Módulo:[OPE] IP:["+request.getIPAddress()+"] Usuario:["+request.getUser().getName()+"] ");		
		
			CenOpeArbolData estructuraTrabajo=null;		
												
			// Matching is exact and case-sensitive. CenOpeCaminoSelect reuses the tree-select
			// request type but queries root nodes instead.
			if (methodName.compareTo("CenOpeArbolSelect")==0) 
				iopcion=0;
			else
				if (methodName.compareTo("CenOpeNodosRefSelect")==0)
					iopcion=1;
				else
					if (methodName.compareTo("CenOpeCaminoSelect")==0)
						iopcion=2;					
					else
						if (methodName.compareTo("CenOpeCaminoExt")==0)
							iopcion=3;
						else if(methodName.compareTo("CenOpeArbolVirtualSelect")==0)
							iopcion=4;
						else if(methodName.compareTo("CenOpeArbolVirtualDeliSelect")==0)
							iopcion=5;
			
			// The work structure is created with the option code before any handler loads request
			// data into it.
			estructuraTrabajo = new CenOpeArbolData(iopcion);
			
			// Se genera la cabecera de la petición
			CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);
			
			// Each handler returns 0 on success and signals failure only by throwing, so iret is
			// never inspected.
			switch (iopcion) {
			case 0: 
				iret = CenOpeArbolSelect(conn,request,estructuraTrabajo,data, errorBundle);
				break;
			case 1: 
				iret = CenOpeNodosRefSelect(conn,request,estructuraTrabajo,data, errorBundle);
				break;
			case 2: 
				iret = CenOpeCaminoSelect(conn,request,estructuraTrabajo,data, errorBundle);
				break;
			case 3: 
				iret = CenOpeCaminoExt(conn,request,estructuraTrabajo,data, errorBundle);
				break;
			case 4: 
				iret = CenOpeArbolVirtualSelect(conn,request,estructuraTrabajo,data, errorBundle);
				break;
			case 5: 
				iret = CenOpeArbolVirtualDeliSelect(conn,request,estructuraTrabajo,data, errorBundle);
				break;
			default: return (resultado);
			}
			
			// Commit runs before convertStructResult, so an exception while building the result no
			// longer affects the transaction.
			conn.commit();
			Log.getInstance().info("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Saliendo del Método:["+methodName+"] Módulo:[OPE] IP:["+request.getIPAddress()+"] Usuario:["+request.getUser().getName()+"] ");		
		
			// The conversion needs the same option code as the dispatch, so the record layout it
			// reads matches the helper query that filled the list.
			resultado=convertStructResult(estructuraTrabajo,iopcion, errorBundle);

		} catch (MissingMandatoryFieldException mae) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+mae.toString()+"]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		} catch (isf.servlets.InvalidValueFormatException iv){
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+iv.toString()+"]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		} catch(IllegalArgumentException ia) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+ia.toString()+"]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle)errorBundle).getString("NonValidHoursOrMinutes"), -100);
		} catch (BusinessRuleException bre) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+bre.toString()+"]");
			throw bre;
		} catch(SQLException ex) {
			Object args[] = { ex.toString() };
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+ex.toString()+"]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", args), -100);
		}
		finally {
			// dataBase is assigned before the connection is requested, so a non-null conn implies
			// a non-null profile name to free it under.
			if ((conn != null) && (dataBase != null)) {
			   try {
			      // On success the commit has already run, so this rollback has nothing left to
			      // undo. On an exception path it discards the handler's uncommitted work before
			      // the connection goes back to the pool.
			      conn.rollback();
			   } catch (SQLException e) {
			      Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			   }
			   // The connection is returned under the same profile name and class name used to
			   // obtain it.
			   dbPool.freeConnection(dataBase, this.getClass().getName(), conn);
			}
		  	
			conn = null;
		}
		// Reached only after a successful conversion, since every catch block throws and the
		// default branch returns earlier.
		resultado.setMethod(method);
		
		return resultado;
	
	}
 
 /**
  * Handles CenOpeArbolSelect, and the cast requires the request to be a
  * CenOpeArbolSelectRequestDOMImpl. Validation runs before chargeData, so a missing field raises
  * MissingMandatoryFieldException before anything is loaded or queried.
  */
 private int CenOpeArbolSelect(
		 			Connection conn,
					Request request,
					CenOpeArbolData estructuraTrabajo,
					CenOpeRqHeaderData data,
					java.util.ResourceBundle errorBundle)
 throws BusinessRuleException, 
		InvalidRequest,
		java.lang.IllegalArgumentException,
		InvalidValueFormatException,
		MissingMandatoryFieldException,
		InvalidResult	
 {			
		 
	 CenOpeArbolSelectRequestDOMImpl	rqa = (CenOpeArbolSelectRequestDOMImpl) request;
	 		
		rqa.validateMandatoryFields();
		estructuraTrabajo.chargeData(rqa);
		
		// selectNodes fills the work structure's output list, whose records case 0 of
		// convertStructResult reads as 17 values each.
		CenOpeArbolHelper.selectNodes(data,estructuraTrabajo, errorBundle);
		
		return(0);
	
 }
 
	 /**
	  * Same validate, load and query sequence, applied to the virtual tree. Case 4 of
	  * convertStructResult reads the helper's records as 11 values each.
	  */
	 private int CenOpeArbolVirtualSelect(
			 			Connection conn,
						Request request,
						CenOpeArbolData estructuraTrabajo,
						CenOpeRqHeaderData data,
						java.util.ResourceBundle errorBundle)
	 throws BusinessRuleException, 
			InvalidRequest,
			java.lang.IllegalArgumentException,
			InvalidValueFormatException,
			MissingMandatoryFieldException,
			InvalidResult	
	 {			
			 
		 CenOpeArbolVirtualSelectRequestDOMImpl rqav = (CenOpeArbolVirtualSelectRequestDOMImpl) request;
		 		
			rqav.validateMandatoryFields();
			estructuraTrabajo.chargeData(rqav);
			
			CenOpeArbolHelper.selectNodesVirtual(data,estructuraTrabajo, errorBundle);
			
			return(0);
		
	 }
	 
	 /**
	  * Identical to CenOpeArbolVirtualSelect, sharing its request type and result layout, except
	  * that it calls selectNodesVirtualDeli.
	  */
	 private int CenOpeArbolVirtualDeliSelect(
			 			Connection conn,
						Request request,
						CenOpeArbolData estructuraTrabajo,
						CenOpeRqHeaderData data,
						java.util.ResourceBundle errorBundle)
	 throws BusinessRuleException, 
			InvalidRequest,
			java.lang.IllegalArgumentException,
			InvalidValueFormatException,
			MissingMandatoryFieldException,
			InvalidResult	
	 {			
			 
		 CenOpeArbolVirtualSelectRequestDOMImpl rqav = (CenOpeArbolVirtualSelectRequestDOMImpl) request;
		 		
			rqav.validateMandatoryFields();
			estructuraTrabajo.chargeData(rqav);
			
			CenOpeArbolHelper.selectNodesVirtualDeli(data,estructuraTrabajo, errorBundle);
			
			return(0);
		
	 }
 /**
  * Handles CenOpeNodosRefSelect. Which of three record layouts convertStructResult expects depends
  * on the work structure's virtual-tree id and company flag.
  */
 private int CenOpeNodosRefSelect(
			Connection conn,
			Request request,
			CenOpeArbolData estructuraTrabajo,
			CenOpeRqHeaderData data,
			java.util.ResourceBundle errorBundle)
throws BusinessRuleException, 
InvalidRequest,
java.lang.IllegalArgumentException,
InvalidValueFormatException,
MissingMandatoryFieldException,
InvalidResult	
{			
		
	CenOpeNodosRefSelectRequestDOMImpl	rqa = (CenOpeNodosRefSelectRequestDOMImpl) request;
	 		
		rqa.validateMandatoryFields();
		estructuraTrabajo.chargeData(rqa);
		
		CenOpeArbolHelper.selectRefNodes(data,estructuraTrabajo, errorBundle);
		
		return(0);
	
}
	
	/**
	 * Takes the same request type as CenOpeArbolSelect but calls selectRootNodes. Its records are
	 * read as 5 values each, a layout it shares with CenOpeCaminoExt.
	 */
	private int CenOpeCaminoSelect(
			 			Connection conn,
						Request request,
						CenOpeArbolData estructuraTrabajo,
						CenOpeRqHeaderData data,
						java.util.ResourceBundle errorBundle)
	 throws BusinessRuleException, 
			InvalidRequest,
			java.lang.IllegalArgumentException,
			InvalidValueFormatException,
			MissingMandatoryFieldException,
			InvalidResult	
	 {			
			 
		 CenOpeArbolSelectRequestDOMImpl	rqa = (CenOpeArbolSelectRequestDOMImpl) request;
		 		
			rqa.validateMandatoryFields();
			estructuraTrabajo.chargeData(rqa);
			
			CenOpeArbolHelper.selectRootNodes(data,estructuraTrabajo, errorBundle);
			
			return(0);
		
	 }
	
	/**
	 * Unlike the other handlers, this helper returns a flag. A true flag becomes a NodeNotSelecc
	 * business error, which execute logs and rethrows, and the finally block then rolls back.
	 */
	private int CenOpeCaminoExt(
 			Connection conn,
			Request request,
			CenOpeArbolData estructuraTrabajo,
			CenOpeRqHeaderData data,
			java.util.ResourceBundle errorBundle)
throws 	BusinessRuleException, 
InvalidRequest,
IllegalArgumentException,
InvalidValueFormatException,
MissingMandatoryFieldException,
InvalidResult	
{			
CenOpeCaminoExtRequestDOMImpl	rqa = (CenOpeCaminoExtRequestDOMImpl) request;
		 		
	boolean booRet = false;
	
	rqa.validateMandatoryFields();
	estructuraTrabajo.chargeData(rqa);
			
	booRet = CenOpeArbolHelper.selectRootNodesExt(data,estructuraTrabajo, errorBundle);
	
	if (booRet)
		throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("NodeNotSelecc"), -100);
	return(0);
		
}

 
 	 /**
 	  * Builds the result DOM for the option. Successive reg.getString() calls yield a record's
 	  * values in order, so each branch must call getString exactly as many times, and in the same
 	  * order, as the helper stored the values; one missing or extra call shifts every later field.
 	  * An empty output list yields a result with an empty ListaSal, and an unknown option yields
 	  * null.
 	  */
 	 private Result convertStructResult(CenOpeArbolData rs, int iopcion, ResourceBundle errorBundle) throws InvalidResult {
	 	
	 	ArrayList lista=null;
	 	int tamanio=0;
	 	// This initial instance is overwritten by the first list element and is never read when
	 	// the list is empty.
	 	RegOutBD reg=new RegOutBD();
	
		switch (iopcion) {
		case 0:
			{
					CenOpeArbolSelectResultDOMImpl rsd = new CenOpeArbolSelectResultDOMImpl();
					ICenOpeArbolSelectResult.ListaSal listasal  = new ICenOpeArbolSelectResult.ListaSal();
					
					lista=rs.getSalida();
					tamanio=lista.size();
					
					for (int i=0;i<tamanio;i++) {
						ICenOpeArbolSelectResult.ListaSal.Row nodo = new ICenOpeArbolSelectResult.ListaSal.Row();
						reg = (RegOutBD) lista.get(i);
						
						// Numeric columns are parsed with Long.parseLong, which throws on null or
						// non-numeric text. In this layout, positions 1, 2, 6, 7, 11, 12 and 13 of
						// the 17 values are numeric.
						nodo.setIDSECUENCIALELEMENTOS(Long.parseLong(reg.getString()));	
						nodo.setESEMPRESA(Long.parseLong(reg.getString()));
						nodo.setCODFUNCIONAL(reg.getString());
						nodo.setNOMFUNCIONAL(reg.getString());
						nodo.setCODFUNCIONALPADRE(reg.getString());						
						nodo.setNUMNIVEL(Long.parseLong(reg.getString()));
						nodo.setIDELEMPADRE(Long.parseLong(reg.getString()));
						nodo.setICONO(reg.getString());	
						nodo.setAREA(reg.getString());
						nodo.setTIPOELEM(reg.getString());	
						nodo.setCodEstadoActivo(Long.parseLong(reg.getString()));
						nodo.setCodEstadoDisponible(Long.parseLong(reg.getString()));
						nodo.setCodEstadoBorrado(Long.parseLong(reg.getString()));
						nodo.setCodInventario(reg.getString());
						nodo.setNomInventario(reg.getString());
						
						nodo.setItemF(reg.getString());
						nodo.setItem(reg.getString());
												
						
						listasal.addRow(nodo);
				  	}
					
					rsd.setListaSal(listasal);
		
					return rsd;
			}
			
		// Three layouts are possible: virtual tree with the company flag (11 values), virtual tree
		// without it (8 values), and non-virtual (6 values, in a different order).
		case 1:
			{
					CenOpeNodosRefSelectResultDOMImpl rsdrn = new CenOpeNodosRefSelectResultDOMImpl();
					ICenOpeNodosRefSelectResult.ListaSal listasalrn  = new ICenOpeNodosRefSelectResult.ListaSal();
					
					lista=rs.getSalida();
					tamanio=lista.size();
					
					String sIdElem, sNomFuncional, sCodTipoElem, sIdSecInventario, sCodFuncional, sCodFuncionalPadre;
					if( rs.getIdArbolVirtual() > 0){
						if (rs.getIndCompany()) { 
							for (int i=0;i<tamanio;i++) {
								ICenOpeNodosRefSelectResult.ListaSal.Row nodorn = new ICenOpeNodosRefSelectResult.ListaSal.Row();
								reg = (RegOutBD) lista.get(i);		
								// Only the first of these six values is kept. Values 2 to 6 are
								// read and discarded to advance to the name at position 7, so an
								// 11-value record keeps positions 1 and 7 to 11.
								sIdElem = reg.getString(); reg.getString();  reg.getString();  reg.getString();  reg.getString();  reg.getString();
								sNomFuncional = reg.getString();
								sCodTipoElem = reg.getString();
								sIdSecInventario = reg.getString();
								sCodFuncional = reg.getString();
								sCodFuncionalPadre = reg.getString();	
								// In the virtual layouts each field is set only when non-null, so
								// a null id or inventory id is skipped instead of reaching
								// Long.parseLong.
								if( sIdElem != null)
									nodorn.setIDSECUENCIALELEMENTOS(Long.parseLong(sIdElem));	
								if( sNomFuncional != null)
									nodorn.setNOMFUNCIONAL(sNomFuncional);
								if( sCodTipoElem != null)
									nodorn.setCODTIPOELEMENTO(sCodTipoElem);	
								if( sIdSecInventario != null)
									nodorn.setIDSECUENCIALINVENTARIO(Long.parseLong(sIdSecInventario));
								if( sCodFuncional != null)
									nodorn.setCODFUNCIONAL(sCodFuncional);
								if( sCodFuncionalPadre != null)
									nodorn.setCODFUNCIONALPADRE(sCodFuncionalPadre);
																
								listasalrn.addRow(nodorn);
						  	}
						}
						else {
							// Without the company flag the record has two discarded values instead
							// of five, so the name sits at position 4 of 8.
							for (int i=0;i<tamanio;i++) {
								ICenOpeNodosRefSelectResult.ListaSal.Row nodorn = new ICenOpeNodosRefSelectResult.ListaSal.Row();
								reg = (RegOutBD) lista.get(i);		
								sIdElem = reg.getString(); reg.getString();  reg.getString(); 
								sNomFuncional = reg.getString();
								sCodTipoElem = reg.getString();
								sIdSecInventario = reg.getString();
								sCodFuncional = reg.getString();
								sCodFuncionalPadre = reg.getString();									
								if( sIdElem != null)
									nodorn.setIDSECUENCIALELEMENTOS(Long.parseLong(sIdElem));	
								if( sNomFuncional != null)
									nodorn.setNOMFUNCIONAL(sNomFuncional);
								if( sCodTipoElem != null)
									nodorn.setCODTIPOELEMENTO(sCodTipoElem);	
								if( sIdSecInventario != null)
									nodorn.setIDSECUENCIALINVENTARIO(Long.parseLong(sIdSecInventario));
								if( sCodFuncional != null)
									nodorn.setCODFUNCIONAL(sCodFuncional);
								if( sCodFuncionalPadre != null)
									nodorn.setCODFUNCIONALPADRE(sCodFuncionalPadre);
																
								listasalrn.addRow(nodorn);
						  	}
						}
					}
					else{
						// The non-virtual layout has no null checks and stores the functional code
						// and parent code before the name. Both numeric ids, at positions 1 and 6,
						// must therefore be present and numeric.
						for (int i=0;i<tamanio;i++) {
							ICenOpeNodosRefSelectResult.ListaSal.Row nodorn = new ICenOpeNodosRefSelectResult.ListaSal.Row();
							reg = (RegOutBD) lista.get(i);		
													
							nodorn.setIDSECUENCIALELEMENTOS(Long.parseLong(reg.getString()));	
							nodorn.setCODFUNCIONAL(reg.getString());
							nodorn.setCODFUNCIONALPADRE(reg.getString());
							nodorn.setNOMFUNCIONAL(reg.getString());
							nodorn.setCODTIPOELEMENTO(reg.getString());
							nodorn.setIDSECUENCIALINVENTARIO(Long.parseLong(reg.getString()));
														
							listasalrn.addRow(nodorn);
					  	}
					}	
					rsdrn.setListaSal(listasalrn);
		
					return rsdrn;
			}
		// Both path operations share the tree-select result type but fill only five fields: id,
		// functional code, name, parent code and level.
		case 2:
		case 3:
			{
					CenOpeArbolSelectResultDOMImpl rsdsc = new CenOpeArbolSelectResultDOMImpl();
					ICenOpeArbolSelectResult.ListaSal listasalsc  = new ICenOpeArbolSelectResult.ListaSal();
					
					lista=rs.getSalida();
					tamanio=lista.size();
						
					for (int i=0;i<tamanio;i++) {
						ICenOpeArbolSelectResult.ListaSal.Row nodosc = new ICenOpeArbolSelectResult.ListaSal.Row();
						reg = (RegOutBD) lista.get(i);			
						
						nodosc.setIDSECUENCIALELEMENTOS(Long.parseLong(reg.getString()));	
						nodosc.setCODFUNCIONAL(reg.getString());
						nodosc.setNOMFUNCIONAL(reg.getString());
						nodosc.setCODFUNCIONALPADRE(reg.getString());						
						nodosc.setNUMNIVEL(Long.parseLong(reg.getString()));
						
						listasalsc.addRow(nodosc);
				  	}
					
					rsdsc.setListaSal(listasalsc);
		
					return rsdsc;
			}
		// Reads 11 values per record. The first ten are in the same order as case 0, and the
		// eleventh is stored through setCarac instead of the status and inventory fields.
		case 4:
			{
				CenOpeArbolVirtualSelectResultDOMImpl rsdv = new CenOpeArbolVirtualSelectResultDOMImpl();
				ICenOpeArbolVirtualSelectResult.ListaSal listasalv  = new ICenOpeArbolVirtualSelectResult.ListaSal();
				
				lista=rs.getSalida();
				tamanio=lista.size();
				
				for (int i=0;i<tamanio;i++) {
					ICenOpeArbolVirtualSelectResult.ListaSal.Row nodo = new ICenOpeArbolVirtualSelectResult.ListaSal.Row();
					reg = (RegOutBD) lista.get(i);
					
					nodo.setIDSECUENCIALELEMENTOS(Long.parseLong(reg.getString()));	
					nodo.setESEMPRESA(Long.parseLong(reg.getString()));
					nodo.setCODFUNCIONAL(reg.getString());
					nodo.setNOMFUNCIONAL(reg.getString());
					nodo.setCODFUNCIONALPADRE(reg.getString());						
					nodo.setNUMNIVEL(Long.parseLong(reg.getString()));
					nodo.setIDELEMPADRE(Long.parseLong(reg.getString()));
					nodo.setICONO(reg.getString());	
					nodo.setAREA(reg.getString());
					nodo.setTIPOELEM(reg.getString());	
					nodo.setCarac(reg.getString());
					
					listasalv.addRow(nodo);
			  	}
				
				rsdv.setListaSal(listasalv);
	
				return rsdv;
			}
		// Uses the same mapping as case 4; only the helper query that filled the list differs.
		case 5:
		{
			CenOpeArbolVirtualSelectResultDOMImpl rsdv = new CenOpeArbolVirtualSelectResultDOMImpl();
			ICenOpeArbolVirtualSelectResult.ListaSal listasalv  = new ICenOpeArbolVirtualSelectResult.ListaSal();
			
			lista=rs.getSalida();
			tamanio=lista.size();
			
			for (int i=0;i<tamanio;i++) {
				ICenOpeArbolVirtualSelectResult.ListaSal.Row nodo = new ICenOpeArbolVirtualSelectResult.ListaSal.Row();
				reg = (RegOutBD) lista.get(i);
				
				nodo.setIDSECUENCIALELEMENTOS(Long.parseLong(reg.getString()));	
				nodo.setESEMPRESA(Long.parseLong(reg.getString()));
				nodo.setCODFUNCIONAL(reg.getString());
				nodo.setNOMFUNCIONAL(reg.getString());
				nodo.setCODFUNCIONALPADRE(reg.getString());						
				nodo.setNUMNIVEL(Long.parseLong(reg.getString()));
				nodo.setIDELEMPADRE(Long.parseLong(reg.getString()));
				nodo.setICONO(reg.getString());	
				nodo.setAREA(reg.getString());
				nodo.setTIPOELEM(reg.getString());	
				nodo.setCarac(reg.getString());
				
				listasalv.addRow(nodo);
		  	}
			
			rsdv.setListaSal(listasalv);

			return rsdv;
		}
		// Not reached for option -1, because execute's default branch returns before conversion.
		default:
		   return null;
		}
		
	}
}
