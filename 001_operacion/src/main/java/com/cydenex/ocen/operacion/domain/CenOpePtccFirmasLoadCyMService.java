/*
 * Builds the response to a signature-loading request for a CyM record. It can return the signature
 * configuration for the stations under a requested node, and it can return either the current
 * signatures or the versioned history of a given record. executeBusinessImpl reads the request and
 * wraps it, together with the connection, in a header object. It then fills a DOM result and
 * stores it in the ExecuteObject, where getResult later reads it back. Detail and history run
 * named query-system methods on the shared connection and turn each row into a signature through
 * setFirmaFromQry; getConfig and setConfig copy an in-memory configuration tree into the result,
 * and getFecha parses every date column.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasLoadCyMRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasLoadCyMResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasLoadCyMResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Servicio de operación de carga de firmas.
 */
public class CenOpePtccFirmasLoadCyMService extends CenOpeStandardService {


	  /////////////////////////////////////////////////////////////////
	  //Tipos de modificación
	  //////////////////////////////////////////////////////////////////

	  /** Modo Modificación*/
	  private  static final String DET_MOD = "D";

	  /** Modo Histórico*/
	  private static final String HISTORICO = "H";  

	  /**
	   * Devuelve un String con todos los campos de la clase.
	   * @return String con todos los campos de la clase
	   */
	  @Override
	  public String toString() {
		
			return ObjectAnalyzer.toString(this, false, true);
	  }	
	  
	  
	  /**
	   * PTCC_FIRMAS_LOAD_CYM. Ejecuta el servicio.
	   * @param object ExecuteObject
	   * @throws CenBusinessRuleException CenBusinessRuleException.
	   */	
		public void executeBusiness(ExecuteObject object)
				throws CenBusinessRuleException {

			// Delegates only; all the work and the exception mapping happen in
			// executeBusinessImpl.
			executeBusinessImpl (object);

		} 
	  
	  
    /**
     * PTCC_FIRMAS_LOAD_CYM. Carga la configuración de firmas y el detalle o el histórico de la CyM.
     * @param object ExecuteObject
     * @throws CenBusinessRuleException CenBusinessRuleException.
     */
    @SuppressWarnings("unchecked")
	private void executeBusinessImpl (ExecuteObject object)  
		     throws CenBusinessRuleException {
    	String sModo = "";
    	
    	try{
              CenOpePtccFirmasLoadCyMRequestDOMImpl rq = 
    			                       (CenOpePtccFirmasLoadCyMRequestDOMImpl)object.getRequest();
  		              
              // The request is logged twice: once as text through this class's logger and once as
              // its DOM document through the helper.
              log.info("XML entrada: " + rq.toString());
              CenopePtccFirmasHelper.printXMLEntry(rq.getDocument());
               
              // The header object bundles the request with the connection, and its language,
              // country and connection feed every query below; the error bundle is attached so
              // that later failures can be reported with it.
              CenOpeRqHeaderData rqHeaderData = new CenOpeRqHeaderData (rq, object.getConnection());
     	      rqHeaderData.setErrBundle(object.getBundle());
              
              ICenOpePtccFirmasLoadCyMResult rs = new CenOpePtccFirmasLoadCyMResultDOMImpl();
              // The response carries the same user as the incoming request.
              rs.setUser(object.getRequest().getUser());
              
              // Configuration is loaded only when the sincroniza element is present and equals
              // exactly 1; if it is absent or holds any other value, the configuration list is
              // never set. This block is independent of the next one, so a request may get
              // configuration, record data, both or neither.
              if(rq.existsSincroniza() && (rq.getSincroniza() == 1)){
            	  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones rsListConfig = 
            		                      getConfig(rqHeaderData, rq);
            	  rs.setListConfiguraciones(rsListConfig);
              }
              
              // Without a CyM id the detail and history part is skipped, and HcoDetModif is never
              // set on the response.
              if(rq.existsIdCondMedios()){
            	  long lIdCyM = rq.getIdCondMedios();
            	  sModo = rq.getModoVentana();
            	  ICenOpePtccFirmasLoadCyMResult.HcoDetModif rsDet = null;
                  
            	  // The window mode picks the query: D gives the current signatures, H the version
            	  // history. Both tests are case-sensitive, and any other mode, including null,
            	  // leaves rsDet null, which is still passed to setHcoDetModif.
            	  if (DET_MOD.equals(sModo))
            		  rsDet = getDetalle(rqHeaderData, lIdCyM);
                  if (HISTORICO.equals(sModo))
                	  rsDet = getHistorico(rqHeaderData, lIdCyM);
                  rs.setHcoDetModif(rsDet);
              }
                            
				// The full response is written to the log only when the shared firmas-log switch
				// returns true.
				if(CenOpeShared.getOpePtccActivateFirmasLog()){
					log.info("XML salida: " + rs.toString());
				}
				
                // getResult reads this object back later, so it is stored only after every part
                // has been built; if any exception is thrown above, nothing is stored.
                object.setBusinessObject(rs);
                
		  } catch (InvalidResult ir) {
              // Each checked failure type is turned into CenBusinessRuleException by the shared
              // handler; every branch except the BusinessRuleException one also passes the
              // request's bundle.
              throw CenOpeTreatExceptions.getBusinessRuleException (ir, object.getBundle());
  		  } catch (InvalidRequest ireq) {
			  throw CenOpeTreatExceptions.getBusinessRuleException (ireq, object.getBundle());
		  } catch (BusinessRuleException ir) {
			  throw CenOpeTreatExceptions.getBusinessRuleException (ir);
		  } catch (GcqsQuerySystemException e) {
			  throw CenOpeTreatExceptions.getBusinessRuleException (e, object.getBundle());
		  } catch (SQLException e) {
			  throw CenOpeTreatExceptions.getBusinessRuleException (e, object.getBundle());
		  } catch (ParseException e) {
			  throw CenOpeTreatExceptions.getBusinessRuleException (e, object.getBundle());
		  }
		}
	  
	  
	  
	  			//////////////////////////////////////////////////////////////////
	  			// CENOPE_QRY_PTCC_FIRMAS_CYM_DETALLE ///////////////////////////
	  			//////////////////////////////////////////////////////////////////
				/**
	  			 * Obtiene los datos del detalle de la modificación
	  			 * @param rqHeaderData CenOpeRqHeaderData
	  			 * @param lIdCM long
	  			 * @return HcoDetModif con el detalle de la modificación
	  			 * @throws InvalidResult InvalidResult
	  			 * @throws GcqsQuerySystemException GcqsQuerySystemException
	  			 * @throws SQLException SQLException
	  			 * @throws ParseException ParseException
	  			 */
				private ICenOpePtccFirmasLoadCyMResult.HcoDetModif 
				                                        getDetalle(CenOpeRqHeaderData rqHeaderData ,long lIdCM) 
				                                                throws InvalidResult, SQLException, GcqsQuerySystemException, ParseException {

				    GcqsQuerySystem querySystem  = null;
					ResultSet rs = null;
					// The method name selects what the query system executes, and the query name
					// selects which of its result sets is read; getHistorico reads two result sets
					// from one method.
					String strMethod = "CENOPE_MET_PTCC_FIRMAS_CYM_DETALLE";
					String strQry = "CENOPE_QRY_PTCC_FIRMAS_CYM_DETALLE";
					// The result is nested as HcoDetModif, then ListVersiones, then Version, then
					// ListFirmas; this method fills exactly one Version.
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif rsDet = new ICenOpePtccFirmasLoadCyMResult.HcoDetModif();
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones rslistVersion = 
						new ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones();
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version rsDetalle;
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version.ListFirmas rsListFirmas = 
						new ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version.ListFirmas();		

					
					
					try{
						log.trace("Ejecutar método: " + strMethod);
						// vecArgumentsValues holds one inner vector per argument, and the id is
						// passed as its decimal text, so 42 becomes "42".
						Vector vecArgumentsValues = new Vector();
						Vector vecArgumentsForQuery = null;
						
						
						//Argument 1
						vecArgumentsForQuery = new Vector(1);
						vecArgumentsForQuery.add(String.valueOf(lIdCM));
						vecArgumentsValues.add(vecArgumentsForQuery);						
						
						querySystem = new GcqsQuerySystem(strMethod,vecArgumentsValues,0L,null,0L,
						rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
						// The connection must be set before execute so that the query runs on the
						// request's own connection.
						querySystem.setConnection(rqHeaderData.getConn());
						querySystem.execute();


					    rs = querySystem.getResultSet(strQry);
						// Each row becomes one Firma built in D mode, so ID_FIRMAS_CM is read and
						// COD_IMPRESION may be kept; with no rows the signature list is simply
						// empty.
						while (rs.next()) {
							setFirmaFromQry(rs, rsListFirmas, DET_MOD);
						}
					}finally {
						// Both closes are null-checked because the constructor, execute or
						// getResultSet may throw before the variables are assigned.
						if (querySystem != null)
							querySystem.closeStatements();
						if (rs != null)
							rs.close();
					}
					
					// Detail mode always returns a single Version, with no version id set,
					// wrapping every signature that was found.
					rsDetalle = new ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version(); 
					rsDetalle.setListFirmas(rsListFirmas);
					rslistVersion.addVersion(rsDetalle);
					
					rsDet.setListVersiones(rslistVersion);
					
					return rsDet;
				}


	  			//////////////////////////////////////////////////////////////////
	  			//CENOPE_QRY_PTCC_FIRMAS_CYM_HCO  			
	  			//CENOPE_QRY_PTCC_FIRMAS_CYM_VERSION
	  			///////////////////////////////////////////////////////////////////
				/**
	  			 * Obtiene los datos del histórico de la modificación
	  			 * @param rqHeaderData CenOpeRqHeaderData
	  			 * @param lIdCM long
	  			 * @return HcoDetModif con las versiones y el histórico de versiones
	  			 * @throws GcqsQuerySystemException GcqsQuerySystemException
	  			 * @throws InvalidResult InvalidResult
	  			 * @throws SQLException SQLException
	  			 * @throws ParseException ParseException
	  			 */
				private ICenOpePtccFirmasLoadCyMResult.HcoDetModif 
						      getHistorico(CenOpeRqHeaderData rqHeaderData, long lIdCM) 
						             throws GcqsQuerySystemException, InvalidResult, SQLException, ParseException {

				    GcqsQuerySystem querySystem  = null;
					ResultSet rs = null;
					// One query method yields two result sets: signature rows tagged with their
					// version, and one summary row per version.
					String strMethod = "CENOPE_MET_PTCC_FIRMAS_CYM_HCO";
					String strQryHco = "CENOPE_QRY_PTCC_FIRMAS_CYM_HCO";
					String strQryVersion = "CENOPE_QRY_PTCC_FIRMAS_CYM_VERSION";
				
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif rsDet = new ICenOpePtccFirmasLoadCyMResult.HcoDetModif();
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones rslistVersion = 
						new ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones();
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListHcoVersion rslistHco = 
						new  ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListHcoVersion();
					
					// These start as null and are created when the first version group opens, so
					// they are only used once a row has been read.
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version rsDetalle = null;
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version.ListFirmas rsListFirmas = null;	
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListHcoVersion.Version rsHco = null;

					try{
						log.trace("Ejecutar método: " + strMethod);
						Vector vecArgumentsValues = new Vector();
						Vector vecArgumentsForQuery = null;
						
						
						//Argument 1
						vecArgumentsForQuery = new Vector(1);
						// The history method takes two arguments, and both carry the same record
						// id as text.
						vecArgumentsForQuery.add(String.valueOf(lIdCM));
						vecArgumentsValues.add(vecArgumentsForQuery);
						
						//Argument 2
						vecArgumentsForQuery = new Vector(1);
						vecArgumentsForQuery.add(String.valueOf(lIdCM));
						vecArgumentsValues.add(vecArgumentsForQuery);						

						
						querySystem = new GcqsQuerySystem(strMethod,vecArgumentsValues,0L,null,0L,
						rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
						querySystem.setConnection(rqHeaderData.getConn());
						querySystem.execute();
						
					    rs = querySystem.getResultSet(strQryHco);
						// idVersion tracks the version currently being filled; 0 means none has
						// been started yet, so the grouping assumes that real version ids are
						// non-zero.
						Long idVersion = Long.valueOf(0);		
						while (rs.next()) {
							// Rows are grouped by ID_FIRMAS_CM_VERSION, and a new group starts
							// whenever the id changes, so the rows of one version must arrive
							// together. For ids 5, 5, 7 the result is version 5 with two
							// signatures and version 7 with one; ids 5, 7, 5 would instead give
							// three groups.
							if (idVersion.compareTo(Long.valueOf(rs.getLong(ID_VERSION))) != 0){
								// Before a new group starts, the previous one is closed and added;
								// this is skipped on the first row because there is no previous
								// group yet.
								if (idVersion.longValue() != 0){
									rsDetalle.setListFirmas(rsListFirmas);
									rslistVersion.addVersion(rsDetalle);
								}
								rsDetalle = new ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version();
								idVersion = Long.valueOf(rs.getLong(ID_VERSION));
								rsDetalle.setIdFirmasVersion(idVersion.longValue());

								// Each version gets its own fresh signature list, so signatures
								// never carry over between versions.
								rsListFirmas = 
									new ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version.ListFirmas();
		
							}
							// History rows are built in H mode, so ID_FIRMAS_CM and COD_IMPRESION
							// are not read from them.
							setFirmaFromQry(rs, rsListFirmas, HISTORICO);
						}
						// The loop never closes the last group, so it is added here; with no rows,
						// idVersion stays 0 and the version list is returned empty.
						if (idVersion.longValue() != 0){
							rsDetalle.setListFirmas(rsListFirmas);
							rslistVersion.addVersion(rsDetalle);
						}
						
						// The second result set lists the versions themselves, one ListHcoVersion
						// entry per row with its number, tablet, user and optional date,
						// independent of the signature groups built above.
						rs = querySystem.getResultSet(strQryVersion);
						while (rs.next()) {
                            rsHco = new
 	 	                    ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListHcoVersion.Version();

							rsHco.setIdFirmasVersion(rs.getLong(ID_VERSION));
							rsHco.setNumVersion(rs.getLong("NUM_VERSION"));
							rsHco.setTablet(rs.getString("TABLET"));
							rsHco.setUsuario(rs.getString("USUARIO_VERSION"));
							
							Date dFecha = getFecha(rs.getString("FECHA_VERSION"));
							
							// A null or empty FECHA_VERSION leaves the date unset instead of
							// failing.
							if (null != dFecha){
								rsHco.setFecha(dFecha);
							}
							
							rslistHco.addVersion(rsHco);
						}
						
						
					}finally {
						if (querySystem != null)
							querySystem.closeStatements();
						if (rs != null)
							rs.close();
					}	
					// Both lists are always attached, even when empty.
					rsDet.setListVersiones(rslistVersion);
					rsDet.setListHcoVersion(rslistHco);
					
					return rsDet;
				}

	  			//////////////////////////////////////////////////////////////////
	  			//setFirmaFromQry
	  			///////////////////////////////////////////////////////////////////
	  			/**
	  			 * Guarda los datos de firmas.
	  			 * @param rs ResultSet: ResultSet con los datos.
	  			 * @param rsListFirmas Lista de firmas donde se añade la firma
	  			 * @param sModo OBLIGATORIO. Modo de la ventana.
	  			 * @throws InvalidResult InvalidResult
	  			 * @throws SQLException SQLException
	  			 * @throws ParseException ParseException
	  			 */ 
				private void setFirmaFromQry(ResultSet rs,
						ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version.ListFirmas rsListFirmas,
						String sModo) 
				                  throws InvalidResult, SQLException, ParseException{

					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version.ListFirmas.Firma rsFirma = new 
					ICenOpePtccFirmasLoadCyMResult.HcoDetModif.ListVersiones.Version.ListFirmas.Firma();

					// The configuration id is copied for every signature, whichever mode is used.
					rsFirma.setIdFirmasConfig(rs.getLong("ID_FIRMAS_CONFIG"));

					// Only detail rows supply ID_FIRMAS_CM; in history mode the field stays unset,
					// so the history query need not return that column.
					if (DET_MOD.equals(sModo)){
						rsFirma.setIdFirmasCm(rs.getLong("ID_FIRMAS_CM"));
					}

					// The optimistic-lock value is copied unchanged in both modes.
					rsFirma.setOptimistLock(rs.getLong("OPTIMIST_LOCK"));				

					// FEC_FIRMA_TS is read as text and parsed by getFecha; a value that cannot be
					// parsed throws ParseException, which executeBusinessImpl converts.
					Date dFecha = getFecha(rs.getString(FEC_FIRMA));
					
					if (null != dFecha){
						rsFirma.setFecha(dFecha);
						}
					
					// JDBC getLong returns 0 for SQL NULL, so the column is tested with getString
					// first. The user id, USER_ID and name are filled only when a signing user is
					// recorded; otherwise those fields stay unset.
					if (null != rs.getString(ID_FIRMAS_USUARIO)){
						rsFirma.setIdFirmasUsuario(rs.getLong(ID_FIRMAS_USUARIO));
						rsFirma.setUserId(rs.getLong("USER_ID"));
						rsFirma.setNombre(rs.getString(NOMBRE));				
					}

					// Observations are copied only when present, so a missing value leaves the
					// field unset rather than empty.
					if(null != rs.getString(OBSERVACIONES)){
						rsFirma.setObservaciones(rs.getString(OBSERVACIONES));					
					}
					
					// The print code is skipped in H mode, compared here ignoring case unlike the
					// D test above, and also when it is null. sModo must not be null because
					// equalsIgnoreCase is called on it; both callers pass a constant.
					if (!sModo.equalsIgnoreCase(HISTORICO) && (null != rs.getString(COD_IMPRESION))){
						rsFirma.setCodImpresion(rs.getString(COD_IMPRESION));
					}

					// The signature is added last, after all of its optional fields have been
					// decided.
					rsListFirmas.addFirma(rsFirma);
				
				}
				
				//////////////////////////////////////////////////////////////////
	  			//getConfig
	  			///////////////////////////////////////////////////////////////////
				/**
	  			 * Obtiene la configuración de firmas 
	  			 * @param rqHeaderData CenOpeRqHeaderData.
	  			 * @param rq CenOpePtccFirmasLoadCyMRequestDOMImpl: Request CenOpePtccFirmasLoadCyMRequestDOMImpl
	  			 * @return ListConfiguraciones: configuración de firmas
	  			 * @throws InvalidRequest Excepción de request inválida.
	  			 * @throws InvalidResult Excepción de result inválido.
	  			 * @throws CenBusinessRuleException Excepción de regla de negocio.
	  			 * @throws GcqsQuerySystemException Excepción general ocen.
	  			 * @throws SQLException Excepción de SQL.
	  			 */ 
				private ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones 
				    getConfig(CenOpeRqHeaderData rqHeaderData, CenOpePtccFirmasLoadCyMRequestDOMImpl rq) 
		                 throws InvalidRequest, InvalidResult, CenBusinessRuleException, GcqsQuerySystemException, SQLException{        

		             
					ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones      rsListConfig = 
						new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones();	
	                CenopePtccFirmasConfigData oConfigData = null;
	                // The element-type code selects station-network elements, and their ids under
	                // the requested node feed the configuration lookup.
	                String sCodTipoElem = CenOpeShared.getCodStationNet(); 

		             ArrayList<Long> arrCentrales = CenOpeComunHelper.getIdElemUnderNode(
									rqHeaderData, rq.getIdSecuencialElementos(),sCodTipoElem);
		             
		             // When no stations are found, the list is returned empty and without a user
		             // list, because setConfig is never called.
		             if (!arrCentrales.isEmpty()){
		            	 // The lookup is limited to the shared CyM signature type, so only that
		            	 // type's configuration is copied.
		            	 oConfigData = CenopePtccFirmasHelper.getConfigFirmas(rqHeaderData, arrCentrales,
		            			                                         CenOpeShared.getCodTipoFirmasCyM());
		            	 setConfig(rsListConfig, oConfigData);
		             }
	                
		             return rsListConfig;
		        }			

	  			//////////////////////////////////////////////////////////////////
	  			//setConfig
	  			///////////////////////////////////////////////////////////////////
				/**
	  			 * Guarda la configuración de firmas a partir de los datos de configuración 
	  			 * @param rsListConfig ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones
	  			 * @param oConfigData CenopePtccFirmasConfigData: datos de configuración de firmas.
	  			 * @throws InvalidResult InvalidResult
	  			 */ 
				private void setConfig(ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones rsListConfig,
						CenopePtccFirmasConfigData oConfigData) 
				                  throws InvalidResult{	             
 		         
					ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion rsConfig = null;
		         	
					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.ListTiposInformes
							rsListTiposInf = null;

					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
							 ListTiposInformes.TipoInforme rsTipoInf = null;

					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
								ListTiposInformes.TipoInforme.ListSecciones rsListSecciones = null;
						
					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
						ListTiposInformes.TipoInforme.ListSecciones.Seccion rsSeccion = null;
						
					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
						ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas rsListFirmas = null;

					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
						ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma rsFirma = null;

					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
						ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto rsListCambioAuto = null;

					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
						ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto.CambioEstadoAuto rsCambioAuto = null;
						
					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.ListUsuarios rsListUsu = null;

					  ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.ListUsuarios.Usuario rsUsuario = null;					
					
					// Copies the configuration tree level by level: central, report type, section,
					// signature and automatic state change. Each level gets a fresh result list
					// that is attached to its parent only after that level's loop ends, so an
					// empty source list produces an empty list rather than a missing one.
					int numCentral = oConfigData.getListConfiguracion().size();				
					
					for (int i = 0; i < numCentral; i++){

						CenopePtccFirmasConfigData.Configuracion oConf =
							oConfigData.getListConfiguracion().get(i);
                         
						rsConfig = new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion();
						        // The central's node id becomes the configuration's sequential
						        // element id, so the client can match configurations to the nodes
						        // it sent.
						        rsConfig.setIdSecuencialElementos(oConf.getNodo());

                        rsListTiposInf = 
							new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.ListTiposInformes();
						
                        int numTipoInf = oConf.getListTipoInforme().size();  	 
                         
						for (int j = 0; j < numTipoInf; j++){
							CenopePtccFirmasConfigData.TipoInforme oTipoInf =
								oConf.getListTipoInforme().get(j);

							rsTipoInf = 
								new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme();

							// Id, description and order are copied as they are; any ordering of
							// the output follows the source list, not the order field.
							rsTipoInf.setIdTipoInforme(oTipoInf.getId());
							
							
							rsTipoInf.setDescripcion(oTipoInf.getDescripcion());
							rsTipoInf.setOrden(oTipoInf.getOrden());
							
							rsListSecciones = 
							new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones();

							
							int numSeccion = oTipoInf.getListSecciones().size();
							
							for (int k = 0; k < numSeccion; k++){

								CenopePtccFirmasConfigData.Seccion oSeccion = 
									oTipoInf.getListSecciones().get(k);

								 rsSeccion = 
							         new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion();
								
								 // Sections are copied in source order, and each gets its own
								 // signature list.
								 rsSeccion.setIdSeccion(oSeccion.getId());
								 rsSeccion.setDescripcion(oSeccion.getDescripcion());
								 rsSeccion.setOrden(oSeccion.getOrden());

								 rsListFirmas = 
							         new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
								                                    ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas();
								 
								int numFirmas = oSeccion.getListFirmas().size();
								
								for (int l = 0; l < numFirmas; l++){

									CenopePtccFirmasConfigData.Firma oFirma = 
										oSeccion.getListFirmas().get(l);

									rsFirma = new 
							             ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
								                                     ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma();							
									
								   
								   // The source getter is named geId and supplies the
								   // configuration id.
								   rsFirma.setIdFirmasConfig(oFirma.geId());
								   rsFirma.setDescripcion(oFirma.getDescripcion());
								   rsFirma.setIdFirmasTipoUsu(oFirma.getIdFirmasTipoUsu());
								   rsFirma.setOrden(oFirma.getOrden());
								   
								   // Observations and the print code are copied only when
								   // non-null, while the four lock flags and the delete flag are
								   // always copied.
								   if (oFirma.getObservaciones() != null){
									   rsFirma.setObservaciones(oFirma.getObservaciones());
								   }
								   
								   rsFirma.setBloqueoLaa(oFirma.getBloqueoLaa());
								   rsFirma.setBloqueoLaaPruebas(oFirma.getBloqueoLaaPruebas());
								   rsFirma.setBloqueoModPt(oFirma.getBloqueoModPt());
								   rsFirma.setBloqueoModCym(oFirma.getBloqueoModCym());
								   rsFirma.setBorrarLaaPruebas(oFirma.getBorrarLaaPruebas());							
									
								   if (oFirma.getCodImpresion() != null){
									   rsFirma.setCodImpresion(oFirma.getCodImpresion());
								   }
					
								   rsListCambioAuto = new 
								              ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
								                                      ListTiposInformes.TipoInforme.
								                                      ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto();
								   
								                int numCambio = oFirma.getListCambioEstadoAuto().size();
								   
										// Each automatic state change copies its origin and
										// destination state ids and descriptions; a signature with
										// none gets an empty list.
										for (int m = 0; m < numCambio; m++){

											CenopePtccFirmasConfigData.CambioEstadoAuto oEstadoAuto = 
												oFirma.getListCambioEstadoAuto().get(m);
											
											rsCambioAuto = new 
											        ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.Configuracion.
													                                    ListTiposInformes.TipoInforme.
													                                    ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto.CambioEstadoAuto();
											
											
											rsCambioAuto.setIdEstadoOrigen(oEstadoAuto.getIdEstadoOrigen());
											rsCambioAuto.setDesEstadoOrigen(oEstadoAuto.getDesEstadoOrigen());
											rsCambioAuto.setIdEstadoDestino(oEstadoAuto.getIdEstadoDestino());
											rsCambioAuto.setDesEstadoDestino(oEstadoAuto.getDesEstadoDestino());
	
											rsListCambioAuto.addCambioEstadoAuto(rsCambioAuto);
										}
								   rsFirma.setListCambioEstadoAuto(rsListCambioAuto);

								   rsListFirmas.addFirma(rsFirma);
								}
								
							   rsSeccion.setListFirmas(rsListFirmas);   
                               rsListSecciones.addSeccion(rsSeccion);
  
				            }
							rsTipoInf.setListSecciones(rsListSecciones);
							rsListTiposInf.addTipoInforme(rsTipoInf);

						}						
						rsConfig.setListTiposInformes(rsListTiposInf);
						rsListConfig.addConfiguracion(rsConfig);
					}

					// The user list is built once from the whole configuration data, outside the
					// per-central loop, so every configuration in the response shares the same
					// single list.
					rsListUsu = 
						new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.ListUsuarios();
					
					int numUsu = oConfigData.getListUsuarios().size();
					
					for (int i = 0; i < numUsu; i++){
						CenopePtccFirmasConfigData.Usuario oUsu = 
							oConfigData.getListUsuarios().get(i);
						
						rsUsuario = 
							 new ICenOpePtccFirmasLoadCyMResult.ListConfiguraciones.ListUsuarios.Usuario();
						// The source id becomes the signature user-type id, alongside the
						// signing-user id, name and user id.
						rsUsuario.setIdFirmasTipoUsu(oUsu.getId());
						rsUsuario.setIdFirmasUsuario(oUsu.getIdFirmasUsuario());
						rsUsuario.setNombre(oUsu.getNombre());
						rsUsuario.setUserId(oUsu.getUserId());
						
						rsListUsu.addUsuario(rsUsuario);
					}
					
					rsListConfig.setListUsuarios(rsListUsu);
					
		         }

				/**
				 * PTCC_FIRMAS_LOAD_CYM. Devuelve la fecha dada a partir de una cadena de caracteres.
				 * 
				 * @param valor String
				 * @return Date
				 * @throws ParseException Excepción de parse fecha.
				 */
				private Date getFecha(String valor) throws ParseException{
				    // A new formatter is created on each call, so SimpleDateFormat, which is not
				    // thread-safe, is never shared between calls.
				    SimpleDateFormat formato = 
				    	new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date dFecha = null;
				
					// Null and empty input both return null, which callers treat as no date. parse
					// reads from the start of the text and ignores trailing characters, so a value
					// with a fractional part after the seconds still parses.
					if ( null != valor && !"".equals(valor)){
						dFecha = formato.parse(valor);
					}
				
					return dFecha;
				}

	  /**
	   * Obtiene el resultado del servicio a partir del ExecuteObject.
     * @param object ExecuteObject
     * @throws CenBusinessRuleException CenBusinessRuleException.
     * @return Result Result
     */
  	public Result getResult(ExecuteObject object)  throws CenBusinessRuleException{
  		// Returns the response that executeBusinessImpl stored, cast to Result, so it is meant to
  		// be called after executeBusiness has completed.
  		Result result = (Result)object.getBusinessObject();
		return result;		
  	}
    /** Log.*/
    private final Log log  = Log.getInstance();

    
	  //////////////////////////////////////////////////////////////////
	  //Nombres de columnas para utilizar en SQL
	  //////////////////////////////////////////////////////////////////		
	  /** Fecha de firma.*/
	  private static final String FEC_FIRMA =  "FEC_FIRMA_TS";

	  /** Identificador del usuario.*/
	  private static final String ID_FIRMAS_USUARIO =  "ID_FIRMAS_USUARIO";

	  /** Nombre.*/
	  private static final String NOMBRE =  "NOMBRE";

	  /** Observaciones.*/
	  private static final String OBSERVACIONES =  "OBSERVACIONES";

	  /** Identificador de la versión.*/
	  private static final String ID_VERSION =  "ID_FIRMAS_CM_VERSION";	

	  /** Identificador de la firma.*/
	  private static final String ID_FIRMAS =  "ID_FIRMAS_CM";	

	  /** Código de impresión.*/
	  private static final String COD_IMPRESION =  "COD_IMPRESION";

	  
}
