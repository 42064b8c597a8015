/*
 * Records a new tariff document for a group of concessions and reconciles it with the document
 * history that already exists. getDocumTarifaConcesion finds the tariff-history rows that match
 * the request's region, province, typology and tariff. getDocumActualizaciones loads their
 * document-history rows and splits them into the group that starts on or before the transaction
 * date and the documents that start after it. updateDocumActualizaciones then closes and
 * deactivates the earlier group through modDocConcession and inserts the new rows through
 * insertDocumTarifaConcesion. When the new document becomes active, updateTarifConcessions copies
 * the request amounts into the matching concession rows. Every step works on the caller's
 * Connection, and each failure is rethrown as CenBusinessRuleException.
 */
package com.cydenex.ocen.sap.vc.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcDocHist;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcHistTarif;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcession;
import com.cydenex.ocen.sap.vc.persistence.CensapVcDocumentArg;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertTariffaDocConcessionRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertTariffaDocConcessionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Has no instance state: every member is static, and data moves between methods through their
 * arguments and the Vectors they return.
 */
public class CenSapTariffaDocumConcessionHelper {

	/**
	 * Keys looked up in the error bundle; every failure handled here is rethrown as
	 * CenBusinessRuleException with code ERROR_BUSSINES_CODE and one of these keys.
	 */
	private static final String INVALID_XML_FORMAT="InvalidXMLFormat";
	private static final String ERROR_DATABASE="ErrorWhileOperatingDatabase";
	private static final int ERROR_BUSSINES_CODE=-100;
	private static final String CORRUPTED_REGISTER="CorruptedRegister";
	/**
	 * Appended to the bundle text by string concatenation, so a message ends in "0";
	 * updateDocumActualizaciones passes it as a format argument instead.
	 */
	private static final int INPUT=0;
	/**
	 * Joined to a year to give the last day of that year, e.g. 2023 + "-12-31" gives "2023-12-31",
	 * the form java.sql.Date.valueOf parses.
	 */
	private static final String YEAR_END_DAY="-12-31";
	
	/**
	 * Devuelve el valor como literal SQL: los numeros tal cual, el resto entre comillas
	 */
	private static String toSqlLiteral(Object value){
		// A null value becomes the bare word NULL, without quotes.
		if(value==null){
			return "NULL";
		}
		// Numbers keep their toString form and get no quotes.
		if(value instanceof Number){
			return value.toString();
		}
		// Any other value is quoted and each single quote inside it is doubled, e.g. a'b becomes
		// 'a''b'.
		return "'"+String.valueOf(value).replace("'", "''")+"'";
	}
	
	/**
	 * Metodo que obtiene los Active Masiv para encontrar el intervalo donde se empleara para el insert
	 * @param conn
	 * @param request
	 * @param errorBundle
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException 
	 */
	public static Vector getDocumTarifaConcesion(Connection conn,
			Request request, ResourceBundle errorBundle)
			throws CenBusinessRuleException, SQLException {

		// The request must be this implementation, otherwise the cast throws ClassCastException.
		CenSapInsertTariffaDocConcessionRequestDOMImpl rq=(CenSapInsertTariffaDocConcessionRequestDOMImpl)request;
		
		String lsWhere="";
		Vector result=null;
		try{
			// Each of the four conditions takes its value through toSqlLiteral, so numbers stay
			// bare and text is quoted.
			lsWhere=" region = "+toSqlLiteral(rq.getConcession().getRegion())+" and provincia = "+
			toSqlLiteral(rq.getConcession().getProvincia())+" and tipologia = "+
			toSqlLiteral(rq.getConcession().getCatTarifa())+
			" and tarifa = "+toSqlLiteral(rq.getConcession().getTarifa());
			// Rows come back ordered by ID_ACT_MASIV; an SQLException is not caught here and goes
			// to the caller.
			result=CensapVcConcHistTarif.search(conn,lsWhere,"ID_ACT_MASIV");
		}catch(InvalidRequest e){
			String key = INVALID_XML_FORMAT;
			String message = errorBundle.getString(key) + INPUT;
			Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
			// The bundle text plus INPUT becomes the message of the exception thrown to the
			// caller.
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
					message);
		}
		return result;
	}
	
	
	/**
	 * Metodo que modifica el CENSAP_VC_CONCDOC_HIST, en caso de contar con varios documentos en 
	 * ese intervalo 
	 *
	 * @param vCensapVcConcDocHistAnt
	 * @param pCensapVcConcDocHistPost
	 * @param request
	 * @param errorBundle
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Vector modDocConcession(Connection conn,Vector vCensapVcConcDocHistAnt,
										CensapVcConcDocHist pCensapVcConcDocHistPost,
										Request request, ResourceBundle errorBundle) 
															throws CenBusinessRuleException {
		// The yyyy-MM-dd pattern puts the year in the first four characters, which every
		// substring(0,4) below relies on.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date dFecha=new Date();
		String sFecha;
		String sFechaFin=null;
		Vector vModificacion=new Vector();
		Vector vCensapVcConcDocHistMod=new Vector();
		int anioRegNuevo;
		int anioRegExistenteAnt=0;
		int anioRegExistentePost=0;
		String sActivo=null;
		CenSapInsertTariffaDocConcessionRequestDOMImpl rq=(CenSapInsertTariffaDocConcessionRequestDOMImpl)request;
		int anioActual;
		
		sFecha=df.format(dFecha);
		// Current year, used to decide whether an earlier document may be deactivated now.
		anioActual=Integer.parseInt(sFecha.substring(0,4));
		
		// If no earlier documents exist, anioRegExistenteAnt stays 0 and only the end date for the
		// new row is computed.
		CensapVcConcDocHist pCensapVcConcDocHistAnt=new CensapVcConcDocHist();
		if(!vCensapVcConcDocHistAnt.isEmpty()){
			// All collected earlier documents share one initial date, because
			// getDocumActualizaciones stops at the first date change, so the last element gives
			// the year for the whole group.
			pCensapVcConcDocHistAnt=(CensapVcConcDocHist)vCensapVcConcDocHistAnt.
			elementAt(vCensapVcConcDocHistAnt.size()-1);
			dFecha=pCensapVcConcDocHistAnt.getInitialDate();
			sFecha=df.format(dFecha);
			anioRegExistenteAnt=Integer.parseInt(sFecha.substring(0,4));
		}
		
		// anioRegExistentePost stays 0 when no later document exists.
		if(pCensapVcConcDocHistPost!=null){
			dFecha=pCensapVcConcDocHistPost.getInitialDate();
			sFecha=df.format(dFecha);
			anioRegExistentePost=Integer.parseInt(sFecha.substring(0,4));
		}
		try{
			if (anioRegExistenteAnt>0){
				dFecha=rq.getConcession().getFechaTran();
				sFecha=df.format(dFecha);
				anioRegNuevo=Integer.parseInt(sFecha.substring(0,4));
				
				// New document in the same year as the earlier group: each earlier record is
				// closed just before a later document, if there is one. For example, a later start
				// in 2025 gives the end date 2024-12-31.
				if(anioRegNuevo==anioRegExistenteAnt){
					for(int i=vCensapVcConcDocHistAnt.size()-1;i>=0;i--){
						pCensapVcConcDocHistAnt = new CensapVcConcDocHist();
						pCensapVcConcDocHistAnt=(CensapVcConcDocHist)vCensapVcConcDocHistAnt.elementAt(i);
						if(pCensapVcConcDocHistPost!=null){
							sFechaFin=(anioRegExistentePost-1)+YEAR_END_DAY;
							pCensapVcConcDocHistAnt.setEndDate(java.sql.Date.valueOf(sFechaFin));
							pCensapVcConcDocHistAnt.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
						}else{
							// An empty string means the new row gets no end date;
							// insertDocumTarifaConcesion skips setEndDate for "".
							sFechaFin="";
						}
						
						// A new emission date on or after the record's own emission date lets the
						// new document replace it. An active record is then deactivated in memory,
						// and the concession rates are rewritten once for each such record.
						int valorEmision=rq.getConcession().getFechaEmision().
						compareTo(pCensapVcConcDocHistAnt.getEmissionDate());
						if(valorEmision>=0){
							if(pCensapVcConcDocHistAnt.getActive()){
								pCensapVcConcDocHistAnt.setActive(false);
								sActivo="1";
								updateTarifConcessions(conn,rq,anioActual,anioRegNuevo,errorBundle);		
							}
						}else{
							sActivo="0";
						}
						// The loop runs down to index 0, so the sActivo returned is the value set
						// last in that walk.
						vCensapVcConcDocHistMod.add(pCensapVcConcDocHistAnt);
					}

					
				}else if(anioRegExistenteAnt<anioRegNuevo){
					for(int i=vCensapVcConcDocHistAnt.size()-1;i>=0;i--){
						pCensapVcConcDocHistAnt = new CensapVcConcDocHist();
						pCensapVcConcDocHistAnt=(CensapVcConcDocHist)vCensapVcConcDocHistAnt.elementAt(i);
						sFechaFin=(anioRegNuevo-1)+YEAR_END_DAY;
						pCensapVcConcDocHistAnt.setEndDate(java.sql.Date.valueOf(sFechaFin));
						pCensapVcConcDocHistAnt.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
						
						// This sFechaFin is for the new row: it ends before a later document, or
						// stays open.
						if(pCensapVcConcDocHistPost!=null){
							sFechaFin=(anioRegExistentePost-1)+YEAR_END_DAY;
						}else{
							sFechaFin="";
						}
						
						// Deactivation and the rate update happen only when the new year is not
						// after the current year.
						if(pCensapVcConcDocHistAnt.getActive() && anioRegNuevo<=anioActual){
							pCensapVcConcDocHistAnt.setActive(false);
							sActivo="1";
							updateTarifConcessions(conn,rq,anioActual,anioRegNuevo,errorBundle);
						}else{
							sActivo="0";
						}
						vCensapVcConcDocHistMod.add(pCensapVcConcDocHistAnt);
					}	
				
				}else if(anioRegExistenteAnt>anioRegNuevo){
					for(int i=vCensapVcConcDocHistAnt.size()-1;i>=0;i--){
						pCensapVcConcDocHistAnt = new CensapVcConcDocHist();
						pCensapVcConcDocHistAnt=(CensapVcConcDocHist)vCensapVcConcDocHistAnt.elementAt(i);
						dFecha=pCensapVcConcDocHistAnt.getInitialDate();
						sFecha=df.format(dFecha);
						anioRegExistenteAnt=Integer.parseInt(sFecha.substring(0,4));
						sFechaFin=(anioRegExistenteAnt-1)+YEAR_END_DAY;
						
						if(pCensapVcConcDocHistPost!=null){
							sFechaFin=(anioRegExistentePost-1)+YEAR_END_DAY;
						}
						
						// Only when the new year equals the current year is sActivo set to "1" and
						// are the rates rewritten; active records are also switched off in memory.
						if(!pCensapVcConcDocHistAnt.getActive() && anioRegNuevo==anioActual){
							sActivo="1";
							updateTarifConcessions(conn,rq,anioActual,anioRegNuevo,errorBundle);
						}else{
							if(pCensapVcConcDocHistAnt.getActive() && anioRegNuevo==anioActual){
								pCensapVcConcDocHistAnt.setActive(false);
								sActivo="1";
								updateTarifConcessions(conn,rq,anioActual,anioRegNuevo,errorBundle);
							}else{
								sActivo="0";
							}
						}
					}
				}
			}else{
				// With no earlier documents, the new row ends on December 31 of the year before
				// the later document starts.
				sFechaFin=(anioRegExistentePost-1)+YEAR_END_DAY;
			}	
		}catch(InvalidRequest e){
			e.printStackTrace();
			String key = INVALID_XML_FORMAT;
			String message = errorBundle.getString(key) + INPUT;
			Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
					message);
		}
		// Layout read by updateDocumActualizaciones: 0 = modified earlier records, 1 = later
		// document, 2 = end date for the new row, 3 = "1", "0" or null. Null means no branch above
		// set sActivo.
		vModificacion.add(vCensapVcConcDocHistMod);
		vModificacion.add(pCensapVcConcDocHistPost);
		vModificacion.add(sFechaFin);
		vModificacion.add(sActivo);
		return vModificacion;
	}
	
	/**
	 * Metodo que actualiza los CENSAP_VC_CONCESION
	 * @param conn
	 * @param request
	 * @param anioActual
	 * @param anioRegNuevo
	 * @param errorBundle
	 * @throws CenBusinessRuleException
	 */
	public static void updateTarifConcessions(Connection conn,
											Request request,
											int anioActual,
											int anioRegNuevo,
											ResourceBundle errorBundle) throws CenBusinessRuleException {
		
		CenSapInsertTariffaDocConcessionRequestDOMImpl rq=(CenSapInsertTariffaDocConcessionRequestDOMImpl)request;

		Vector result = null;
		// Nothing is changed when the new document's year is after the current year.
		if(anioActual>=anioRegNuevo){
			try{
				// Builds an IN list from the request's concession ids, then drops the trailing
				// comma. For example, numeric ids 7 and 9 give " ID_CONCESSION In (7,9)".
				String lsWhere=" ID_CONCESSION In (";
				for(int i=0;i<rq.getConcession().getIdConcesiones().getIdConcesionCount();i++){
					lsWhere+=toSqlLiteral(rq.getConcession().getIdConcesiones().getIdConcesion(i))+",";
				}
				int len=lsWhere.length()-1;
				String lsWhereAux=lsWhere.substring(0,len);
				lsWhere=lsWhereAux+")";
				result=CensapVcConcession.search(conn,lsWhere,"ID_CONCESSION");
				for(int i=0;i<result.size();i++){
					CensapVcConcession pCensapVcConcession=(CensapVcConcession)result.elementAt(i);
					// For the CD tariff type, the concession's own typology picks the amount
					// copied into RateCanPub: category A takes amount A, B takes B and C takes C.
					// An amount that is absent leaves the field as it was.
					if(rq.getConcession().getTarifa().equals(CenBdiShared.getCteValue("SAP_VC_type_rate_CD"))){
						if(pCensapVcConcession.getTipologia().equals(CenBdiShared.getCteValue("SAP_CAT_TARIFARIA_A"))){
						
							if(rq.getConcession().existsImporteA()){
								pCensapVcConcession.setRateCanPub(rq.getConcession().getImporteA());
								pCensapVcConcession.setNullUpdateUserTarif();
								pCensapVcConcession.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
							}
						}else{
							if(pCensapVcConcession.getTipologia().equals(CenBdiShared.getCteValue("SAP_CAT_TARIFARIA_B"))){
								if(rq.getConcession().existsImporteB()){								
									pCensapVcConcession.setRateCanPub(rq.getConcession().getImporteB());
									pCensapVcConcession.setNullUpdateUserTarif();
									pCensapVcConcession.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
								}
							}else{
								if(pCensapVcConcession.getTipologia().equals(CenBdiShared.getCteValue("SAP_CAT_TARIFARIA_C"))){
									if(rq.getConcession().existsImporteC()){
										pCensapVcConcession.setRateCanPub(rq.getConcession().getImporteC());	
										pCensapVcConcession.setNullUpdateUserTarif();
										pCensapVcConcession.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
									}
								}
							}
						}
					}else{
						// The BIM, RIV and Adic_Reg types each copy amount A into their own field
						// (RateOutBim, RateOutCoast and AdditionalRegional); the type codes are
						// read through CenBdiShared.getCteValue.
						if(rq.getConcession().getTarifa().equals(CenBdiShared.getCteValue("SAP_VC_type_rate_BIM"))){
							if(rq.getConcession().existsImporteA()){
								pCensapVcConcession.setRateOutBim(rq.getConcession().getImporteA());
								pCensapVcConcession.setNullUpdateUserTarif();
								pCensapVcConcession.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
							}
						}else{
							if(rq.getConcession().getTarifa().equals(CenBdiShared.getCteValue("SAP_VC_type_rate_RIV"))){
								if(rq.getConcession().existsImporteA()){
									pCensapVcConcession.setRateOutCoast(rq.getConcession().getImporteA());
									pCensapVcConcession.setNullUpdateUserTarif();
									pCensapVcConcession.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
								}
							}else{
								if(rq.getConcession().getTarifa().equals(CenBdiShared.getCteValue("SAP_VC_type_rate_Adic_Reg"))){	
									if(rq.getConcession().existsImporteA()){
										pCensapVcConcession.setAdditionalRegional(rq.getConcession().getImporteA());
										pCensapVcConcession.setNullUpdateUserTarif();
										pCensapVcConcession.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
									}
								}
							}
						}
					}
					// update is called for every concession found, including those where no field
					// was changed.
					pCensapVcConcession.update(conn);
				}	
 			}catch(InvalidRequest e){
				e.printStackTrace();
				String key = INVALID_XML_FORMAT;
				String message = errorBundle.getString(key) + INPUT;
				Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
						message);
				throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
						message);
			}catch(SQLException e1){
				e1.printStackTrace();
				String key = ERROR_DATABASE;
				String message = errorBundle.getString(key) + INPUT;
				Exception_helper.convertToCenBusinessRuleException(e1, ERROR_BUSSINES_CODE, key,
						message);
				throw Exception_helper.convertToCenBusinessRuleException(e1, ERROR_BUSSINES_CODE, key,
						message);
			}catch(GcgcCorruptedRegisterException e){
				e.printStackTrace();
				String key = CORRUPTED_REGISTER;
				String message = errorBundle.getString(key) + INPUT;
				throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
						message);
			}
		}
	}
	
	/**
	 * Metodo que inserta la nueva actualizacion de documento
	 * @param conn
	 * @param vAnt
	 * @param pPost
	 * @param request
	 * @param vBusq
	 * @param errorBundle
	 * @param pCensapVcConcDocHistActive
	 * @param result
	 * @throws CenBusinessRuleException
	 */	
	public static boolean updateDocumActualizaciones(Connection conn, Vector vAnt,CensapVcConcDocHist pPost,
			 Request request, Vector vBusq, ResourceBundle errorBundle,CensapVcConcDocHist pCensapVcConcDocHistActive, ICenSapInsertTariffaDocConcessionResult result) throws CenBusinessRuleException{
		 
		 boolean bActualizado=false;
		 String sFechaFin = "";
		 boolean bActivo = false;
		 String sFecha;
		 Vector vMod = new Vector();
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		 Date dFecha=new Date();
		 sFecha=df.format(dFecha);
		 Vector vCensapVcConcDocHistMod=new Vector();
		 CenSapInsertTariffaDocConcessionRequestDOMImpl rq=(CenSapInsertTariffaDocConcessionRequestDOMImpl)request;	
		 try{
			 // modDocConcession adjusts the earlier records in memory and may already have
			 // rewritten the concession rates.
			 vMod=modDocConcession(conn, vAnt, pPost, rq, errorBundle);
			 // A non-null flag means modDocConcession decided the activity: "0" inserts the new
			 // row as inactive, and any other value as active.
			 if(vMod.elementAt(3)!=null){
				 
				 if(vMod.elementAt(3).toString().equals("0")){
					 bActivo=false;
				 }else{
					 bActivo=true;
				 }
	
				vCensapVcConcDocHistMod=(Vector)vMod.elementAt(0);
				// The modified earlier records are written before the new row is inserted.
				for(int i=0;i<vCensapVcConcDocHistMod.size();i++){
					CensapVcConcDocHist pAnt = null;
					pAnt=(CensapVcConcDocHist)vCensapVcConcDocHistMod.elementAt(i);
					pAnt.update(conn);
				}  
				
				sFechaFin=(String)vMod.elementAt(2);
				insertDocumTarifaConcesion(conn, bActivo, sFechaFin, rq,errorBundle,result);	
				bActualizado=true;
			 }else{
				// No flag was returned, so activity is worked out here from the years and the
				// active later document.
				int anioActual,anioRegNuevo;
		    	dFecha=new Date();
				sFecha=df.format(dFecha);
				anioActual=Integer.parseInt(sFecha.substring(0,4));
				dFecha=rq.getConcession().getFechaTran();
				sFecha=df.format(dFecha);
				anioRegNuevo=Integer.parseInt(sFecha.substring(0,4));
				bActualizado=true;
				sFechaFin=(String)vMod.elementAt(2);
				
				// With an active later document, the new row is inactive if its year comes before
				// that document's start year. Otherwise it is active only when its emission date
				// is on or after that document's emission date.
				if(pCensapVcConcDocHistActive!=null){
					sFecha=df.format(pCensapVcConcDocHistActive.getInitialDate());
					if(anioRegNuevo<Integer.parseInt(sFecha.substring(0,4))){
						bActivo=false;
					}else{
						if(rq.getConcession().getFechaEmision().after(pCensapVcConcDocHistActive.getEmissionDate())||
								rq.getConcession().getFechaEmision().equals(pCensapVcConcDocHistActive.getEmissionDate())){
							bActivo=true;
						}else{
							bActivo=false;
						}
					}
				}else{
					// Without an active later document, the new row is active unless its year is
					// in the future.
					if(anioRegNuevo<=anioActual){
						bActivo=true;
					}else{
						bActivo=false;
					}
				}
				insertDocumTarifaConcesion(conn, bActivo, sFechaFin, rq,errorBundle,result);
				// On this path the rates are rewritten only here; on the flag path
				// modDocConcession already did it.
				if(bActivo){
					updateTarifConcessions(conn, request, anioActual, anioRegNuevo, errorBundle);
				}
			}
		 }catch(SQLException e){
				String key = ERROR_DATABASE;
				String message = errorBundle.getString(key) + INPUT;
				Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
						message);
				throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
						message);
		 }catch(GcgcCorruptedRegisterException e){
				e.printStackTrace();
				String key = CORRUPTED_REGISTER;
				String message = errorBundle.getString(key) + INPUT;
				throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
						message);
		 }catch(InvalidRequest e){
				Log.getInstance().error(Exception_helper.getStackTrace(e));

				String key = INVALID_XML_FORMAT;
				// This branch casts errorBundle to CenBdiResourceBundle and formats the message
				// with INPUT, unlike the other handlers.
				String message = String_helper.format(((CenBdiResourceBundle)errorBundle).getString(key),INPUT);
				throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
						message);
		 }
		 return bActualizado;
	 }
	
	/**
	 *  Metodo que obtiene los documentos que seran modificados
	 * @param conn
	 * @param resultado
	 * @param request
	 * @param errorBundle
	 * @param result
	 * @throws CenBusinessRuleException
	 */
	public static void getDocumActualizaciones(Connection conn, 
												Vector resultado, 
												Request request,
												ResourceBundle errorBundle,
												ICenSapInsertTariffaDocConcessionResult result) throws CenBusinessRuleException{
		
		CensapVcConcDocHist pCensapVcConcDocHistPost=null;
		Vector vBusqueda = new Vector();
		Vector vCensapVcConcDocHistAnt=new Vector();
		boolean bActiveConc=false;
		CensapVcConcDocHist pCensapVcConcDocHistActive=null;
		boolean bActualizado=false;
				
		CenSapInsertTariffaDocConcessionRequestDOMImpl rq=(CenSapInsertTariffaDocConcessionRequestDOMImpl)request;
		
		// Builds an IN list of the activity ids that getDocumTarifaConcesion found; the ids are
		// concatenated without toSqlLiteral.
		String lsWhere=" id_act_masiv In (";
		for(int i=0;i<resultado.size();i++){
			CensapVcConcHistTarif pCensapVcConcHistTarif=(CensapVcConcHistTarif)resultado.elementAt(i);
			lsWhere+=pCensapVcConcHistTarif.getIdActMasiv()+",";
		}
		int len=lsWhere.length()-1;
		String lsWhereAux=lsWhere.substring(0,len);
		lsWhere=lsWhereAux+")";
		
		try{
			// Rows are ordered by initial date and then by emission date.
			vBusqueda = CensapVcConcDocHist.search(conn,lsWhere,"INITIAL_DATE,EMISSION_DATE");
			// Walks from the end of the list, so Post is left holding the lowest-index row that
			// starts after the transaction date. Active holds the first active row met during the
			// walk.
			for(int i=vBusqueda.size()-1;i>=0;i--){
				CensapVcConcDocHist pCensapVcConcDocHistAnt=null;
				pCensapVcConcDocHistAnt=(CensapVcConcDocHist)vBusqueda.elementAt(i);
				
				try{
					if (rq.getConcession().getFechaTran().before(pCensapVcConcDocHistAnt.getInitialDate())){
						
						pCensapVcConcDocHistPost=pCensapVcConcDocHistAnt;
						if(!bActiveConc){
							if(pCensapVcConcDocHistAnt.getActive()){
								bActiveConc=true;
								pCensapVcConcDocHistActive=pCensapVcConcDocHistAnt;
							}
						}
					}else{
						// Rows starting on or before the transaction date are collected until the
						// initial date changes. Example with dates [2022, 2023, 2023, 2025] and
						// transaction 2024: index 3 becomes Post, indexes 2 and 1 are collected,
						// and the walk stops before index 0.
						vCensapVcConcDocHistAnt.add(pCensapVcConcDocHistAnt);
						// stop once the group of documents sharing this initial date has been collected
						if(vBusqueda.size()>1){
							CensapVcConcDocHist pCensapVcConcDocHistAntSig=null;
							if(i!=0){
								pCensapVcConcDocHistAntSig=(CensapVcConcDocHist)vBusqueda.elementAt(i-1);
								if(!pCensapVcConcDocHistAnt.getInitialDate()
										.equals(pCensapVcConcDocHistAntSig.getInitialDate())){
									// Setting i to 0 lets the loop's i-- end the walk.
									i=0;
								}
							}
						}else{
							// With a single row, the walk stops after collecting it.
							i=0;
						}
					}
				}catch(InvalidRequest e){
						e.printStackTrace();
						String key = INVALID_XML_FORMAT;
						String message = errorBundle.getString(key) + INPUT;
						Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
								message);
						throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
								message);
				}
			}
			// bActualizado is assigned but not used after this call.
			bActualizado=updateDocumActualizaciones(conn,vCensapVcConcDocHistAnt,pCensapVcConcDocHistPost,
											   rq,vBusqueda,errorBundle,pCensapVcConcDocHistActive,result);
		}catch(SQLException e1){
				String key = ERROR_DATABASE;
				String message = errorBundle.getString(key) + INPUT;
				Exception_helper.convertToCenBusinessRuleException(e1, ERROR_BUSSINES_CODE, key,
						message);
				throw Exception_helper.convertToCenBusinessRuleException(e1, ERROR_BUSSINES_CODE, key,
						message);
		}
	
	}
	
	/**
	 *  Metodo que inserta en las tablas CENSAP_VC_CONC_HIST Y CENSAP_VC_DOC_HIST
	 * @param conn
	 * @param bActivo
	 * @param sFechaFin
	 * @param request
	 * @param errorBundle
	 * @param result
	 * @throws CenBusinessRuleException
	 */
	public static void insertDocumTarifaConcesion(Connection conn, boolean bActivo, String sFechaFin,
			Request request,ResourceBundle errorBundle, ICenSapInsertTariffaDocConcessionResult result) throws CenBusinessRuleException{
		
		CenSapInsertTariffaDocConcessionRequestDOMImpl rq=(CenSapInsertTariffaDocConcessionRequestDOMImpl)request;
		ICenSapInsertTariffaDocConcessionResult.Concession iConcession=new ICenSapInsertTariffaDocConcessionResult.Concession();
		CensapVcConcHistTarif pCensapVcConcHistTarif = new CensapVcConcHistTarif();
		CensapVcConcDocHist pCensapVcConcDocHist = new CensapVcConcDocHist();
		CensapVcDocumentArg pCensapVcDocumentArg=new CensapVcDocumentArg();
		
		try{
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String sFechaTran=null;
			String sFechaEmi=null;
			
			// newId must run before insert so that the new id can be linked to the document row
			// below.
			pCensapVcConcHistTarif.newId(conn);
			pCensapVcConcHistTarif.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
			pCensapVcConcHistTarif.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
			pCensapVcConcHistTarif.setUpdateUser(rq.getConcession().getUser());
			pCensapVcConcHistTarif.setRegion(rq.getConcession().getRegion());
			pCensapVcConcHistTarif.setProvincia(rq.getConcession().getProvincia());
			pCensapVcConcHistTarif.setTipologia(rq.getConcession().getCatTarifa());
			pCensapVcConcHistTarif.setTarifa(rq.getConcession().getTarifa());
			// Amounts missing from the request are left unset.
			if(rq.getConcession().existsImporteA()){
				pCensapVcConcHistTarif.setImportea(rq.getConcession().getImporteA());
			}
			if(rq.getConcession().existsImporteB()){
				pCensapVcConcHistTarif.setImporteb(rq.getConcession().getImporteB());
			}
			if(rq.getConcession().existsImporteC()){
				pCensapVcConcHistTarif.setImportec(rq.getConcession().getImporteC());
			}
			// Formatting and parsing the date again drops the time of day. The same date is used
			// as the document's initial date.
			sFechaTran=df.format(rq.getConcession().getFechaTran());
			pCensapVcConcHistTarif.setDateCourse(java.sql.Date.valueOf(sFechaTran));
			pCensapVcConcHistTarif.insert(conn);
			
			// The caller's result gets the new activity id, with an optimistic lock value of 1.
			iConcession.setIdActMasiv(pCensapVcConcHistTarif.getIdActMasiv());
			iConcession.setOptimistLock(1L);
			result.setConcession(iConcession);
			
			pCensapVcConcDocHist.newId(conn);
			// Links the document-history row to the tariff-history row just inserted.
			pCensapVcConcDocHist.setIdActMasiv(pCensapVcConcHistTarif.getIdActMasiv());
			pCensapVcConcDocHist.setTypeDocument(rq.getConcession().getTipoDoc());
			if(rq.getConcession().existsIdDocum()){
				pCensapVcConcDocHist.setNumDocument(rq.getConcession().getIdDocum());
			}
			sFechaEmi=df.format(rq.getConcession().getFechaEmision());
			pCensapVcConcDocHist.setEmissionDate(java.sql.Date.valueOf(sFechaEmi));
			pCensapVcConcDocHist.setInitialDate(java.sql.Date.valueOf(sFechaTran));
			// An empty sFechaFin leaves the end date unset.
			if(!sFechaFin.equals("")){
				pCensapVcConcDocHist.setEndDate(java.sql.Date.valueOf(sFechaFin));
			}
			pCensapVcConcDocHist.setActive(bActivo);
			pCensapVcConcDocHist.setDescription(rq.getConcession().getDescripcion());
			if(rq.getConcession().existsCodSipad()){
				pCensapVcConcDocHist.setSipadCode(rq.getConcession().getCodSipad());
			}
			pCensapVcConcDocHist.setUpdateUser(rq.getConcession().getUser());
			pCensapVcConcDocHist.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
			pCensapVcConcDocHist.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
			pCensapVcConcDocHist.setTypeBenefeciary(rq.getConcession().getTipoEnt());
			pCensapVcConcDocHist.setBeneficiary(rq.getConcession().getEntCoinvolto());
			pCensapVcConcDocHist.insert(conn);
			// Adds one argument row per argument in the request, each linked to the new document
			// and stamped with the request's method name.
			for(int i=0;i<rq.getConcession().getArgumentos().getArgumentoCount();i++){
				pCensapVcDocumentArg=new CensapVcDocumentArg();
				pCensapVcDocumentArg.newId(conn);
				pCensapVcDocumentArg.setIdDocumentHist(pCensapVcConcDocHist.getIdDocument());
				pCensapVcDocumentArg.setTypeArgument(rq.getConcession().getArgumentos().getArgumento(i));
				pCensapVcDocumentArg.setUpdateProgram(rq.getMethod().getMethodName());
				pCensapVcDocumentArg.setUpdateUser(rq.getConcession().getUser());
				pCensapVcDocumentArg.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
				pCensapVcDocumentArg.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
				pCensapVcDocumentArg.insert(conn);
			}
			
		}catch(InvalidRequest e){
			String key = INVALID_XML_FORMAT;
			String message = errorBundle.getString(key) + INPUT;
			Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
					message);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key,
					message);
		}catch(SQLException e1){
				String key = ERROR_DATABASE;
				String message = errorBundle.getString(key) + INPUT;
				Exception_helper.convertToCenBusinessRuleException(e1, ERROR_BUSSINES_CODE, key,
						message);
				throw Exception_helper.convertToCenBusinessRuleException(e1, ERROR_BUSSINES_CODE, key,
						message);
		}catch(InvalidResult e1){
			Log.getInstance().error(Exception_helper.getStackTrace(e1));
			String key = INVALID_XML_FORMAT;
			String message = errorBundle.getString(key) + INPUT;
			throw Exception_helper.convertToCenBusinessRuleException(e1, ERROR_BUSSINES_CODE, key,
					message);
		}
			
	}
	
}
