/*
 * Writes state-related configuration rows through persistence classes, using connections handed in
 * by callers. Two methods insert or delete a motive/group-type link, and two update flag columns
 * on existing state rows from a CenOpeInGeConfigData batch on a connection switched to manual
 * commit. The two mail methods pair every installation with every requested state, look up the
 * matching mail-configuration row with a filter string, and either insert a new row or update only
 * the flags and group ids that differ. None of these methods commits, so the caller ends the
 * transaction.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDeGeSetEstadosMailRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeSetEstadosMailRequestDOMImpl;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInGeConfigHelper {

	/**
	 * Builds a new link row with a freshly generated id, the header user's id as text and the
	 * system date from the header, copies both codes from the data object, and returns whatever
	 * insert reports.
	 */
	public boolean insertInGeRelMotivoTipogr(CenOpeRqHeaderData header,
			CenOpeInGeRelMotivoTipogrData inGeRelMotivoTipogr)
			throws SQLException, GcqsQuerySystemException, SQLException,
			BusinessRuleException {
		boolean booRet = false;
		CenopeIngeRelMotivoTipogr inGeRelMotivoTipogrDb = new CenopeIngeRelMotivoTipogr();
		// newId runs on the same connection before insert so the row has its key when it is
		// written.
		inGeRelMotivoTipogrDb.newId(header.getConn());
		inGeRelMotivoTipogrDb.setCodUsuarioAct(new String("") + header.getUser().getId());
		inGeRelMotivoTipogrDb.setFecHorActExtended(CenOpeComunHelper
				.getSystemDate(header));
		inGeRelMotivoTipogrDb.setCodMotivos(inGeRelMotivoTipogr
				.getCodMotivos());
		inGeRelMotivoTipogrDb.setCodTipoGrupo(inGeRelMotivoTipogr
				.getCodTipoGrupo());
		booRet = inGeRelMotivoTipogrDb.insert(header.getConn());
		return booRet;
	}

	/**
	 * Deletes by id plus the caller's lock value, with no read first, so the stored row is matched
	 * only through these two fields.
	 */
	public boolean deleteInGeRelMotivoTipogr(CenOpeRqHeaderData header,
			CenOpeInGeRelMotivoTipogrData inGeRelMotivoTipogr)
			throws SQLException, GcgcCorruptedRegisterException {
		boolean booRet = false;
		CenopeIngeRelMotivoTipogr inGeRelMotivoTipogrDb = new CenopeIngeRelMotivoTipogr();
		inGeRelMotivoTipogrDb.setIdIngeRelMotivoTipogr(inGeRelMotivoTipogr
				.getIdIngeRelMotivoTipogr());
		inGeRelMotivoTipogrDb.setOptimistLock(inGeRelMotivoTipogr
				.getOptimistLock());
		booRet = inGeRelMotivoTipogrDb.delete(header.getConn());
		return booRet;
	}

	/**
	 * For each entry not flagged new, reads the state-configuration row by its numeric key,
	 * overwrites the report flag, user, date and lock, and updates it. Returns false as soon as a
	 * key has no row; rows updated before that stay pending on the connection.
	 */
	public static boolean setEstadosInstalacion(
	    Connection con, CenOpeInGeConfigData estadosData, ResourceBundle errorBundle, CenOpeRqHeaderData header)
	    	throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		// Manual commit keeps the updates in one transaction that the caller commits or rolls
		// back.
		con.setAutoCommit(false);
		
		for( int i = 0 ; i < estadosData.getParameterCount() ; i++ )
		{
		    // Entries built by the CenOpeInGeConfigData constructor are never new, so each one is
		    // updated; a new entry would be skipped silently.
		    if( !estadosData.isNew( i ) )
			{
				// The string key is parsed back to a long, so a non-numeric key throws
				// NumberFormatException before any read.
				CenopeIngeConfigEstados param = CenopeIngeConfigEstados.read( con , new Long( estadosData.getParameter(i).getKey()) ) ;
				if( param == null )
				    return false ;
				    
				param.setIndRelatorio(estadosData.getParameter(i).getValue());
				param.setCodUsuarioAct(new Long(estadosData.getUserId()).toString()) ;
				param.setFecHorAct( CenOpeComunHelper.getSystemDate(header) ) ;
				// The request's lock value replaces the one just read, tying the update to the
				// version the client had rather than the current one.
				param.setOptimistLock(estadosData.getParameter(i).getOptimistLock());
				param.update( con );
			}
		}
		    
		return true ;
	}

	/**
	 * Same flow as setEstadosInstalacion but on the state rows' despatch report flag. Here a new
	 * entry ends the call with false instead of being skipped.
	 */
	public static boolean setEstadosDespacho(
	    Connection con, CenOpeInGeConfigData estadosData, ResourceBundle errorBundle, CenOpeRqHeaderData header)
	    	throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException
	{
		con.setAutoCommit( false ) ;
		
		CenopeIngeEstados param = null ;
		
		for( int i = 0 ; i < estadosData.getParameterCount() ; i++ )
		{
			// Returning here leaves the updates already made in this loop uncommitted on the
			// connection.
			if( estadosData.isNew( i ) )
			    {
				return false ;
			}
			
			else
			    {
			    param = CenopeIngeEstados.read( con , new Long( estadosData.getParameter(i).getKey() ) ) ;
			    
			    param.setIndRelatorioDg(estadosData.getParameter( i ).getValue()) ;
				
				param.setCodUsuarioAct(new Long(estadosData.getUserId()).toString()) ;
				param.setFecHorAct( CenOpeComunHelper.getSystemDate(header) ) ;
				param.setOptimistLock( estadosData.getParameter( i ).getOptimistLock() ) ;
				    				    
				    param.update( con ) ;
		    	}
		}
		
		return true ;
	}

	// Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Applies book, mail and SMS notification settings to every pair of installation and requested
	 * state, and returns false without touching the database when either list is empty. For 2
	 * installations and 3 states it runs 6 searches, each followed by at most one insert or
	 * update. SQLException and GcgcCorruptedRegisterException become BusinessRuleException with
	 * code -100 and a message from errorBundle, which must be a CenOpeResourceBundle or the cast
	 * fails.
	 */
	public static boolean setEstadosIngeConfigMail(
		    Connection con, CenOpeInGeSetEstadosMailRequestDOMImpl estadosMailRq, ResourceBundle errorBundle)
		    	throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidResult, InvalidRequest
		{

				CenopeIngeConfEstMail newIngeConfEstMail = new CenopeIngeConfEstMail();
				CenopeIngeConfEstMail ingeConfEstMail = new CenopeIngeConfEstMail();
				StringBuffer strQuery = null;
				Vector vecIngeConfMail = new Vector();
				
			    strQuery = new StringBuffer("");

			    if( (estadosMailRq.getElementos().getInstalacionCount() < 1) ||
					(estadosMailRq.getEstados().getConfigCount() < 1) )
				{
					return false;
				}

			    
			    try{

					for(int i=0;i<estadosMailRq.getElementos().getInstalacionCount();i++)
					    {
						String codInstalacion = estadosMailRq.getElementos().getInstalacion(i).getCodInstalacion();
							
						for(int j=0;j<estadosMailRq.getEstados().getConfigCount();j++)
						    {
						    	// The buffer and result vector are reused for every pair, so both
						    	// are emptied before the next filter is built.
						    	strQuery.delete(0, strQuery.length());
								vecIngeConfMail.clear();
							    
								long idIngeEstado	= estadosMailRq.getEstados().getConfig(j).getIdIngeEstado();
								long indEnvioLibro	= estadosMailRq.getEstados().getConfig(j).getIndEnvioLibro();
								long indCorreo 		= estadosMailRq.getEstados().getConfig(j).getIndCorreo();
								long indSms			= estadosMailRq.getEstados().getConfig(j).getIndSms();
								
								// For installation X1 and state 7 the filter reads
								// COD_NODO_ASOCIADO = 'X1' AND ID_INGE_ESTADO = 7; the code is
								// quoted and escaped, and the numeric state id is not quoted.
								strQuery.append("COD_NODO_ASOCIADO = '"); 
								strQuery.append(escapeSql(codInstalacion));
								strQuery.append("' AND ID_INGE_ESTADO = ");
								strQuery.append(idIngeEstado);
								
								// The search returns a new Vector that replaces the cleared one,
								// and only its first element is used below.
								vecIngeConfMail = CenopeIngeConfEstMail.search(con, strQuery.toString(), null);
								
					    		if(vecIngeConfMail.isEmpty())
								    {
									//Si no hay datos se insertan todos los datos
									newIngeConfEstMail = new CenopeIngeConfEstMail(); 
											
									// The generated id has to be set before insert; user and time
									// are stamped the same way as in the update branch.
									newIngeConfEstMail.newId(con);
									newIngeConfEstMail.setCodUsuarioAct(new String("") + estadosMailRq.getUser().getId());
									newIngeConfEstMail.setFecHorActExtended(
												new java.sql.Date(  new java.sql.Date(System.currentTimeMillis()).getTime()  )
												);
									// A newly inserted row starts at lock version 1.
									newIngeConfEstMail.setOptimistLock(1);
									
									newIngeConfEstMail.setCodNodoAsociado(codInstalacion);
									newIngeConfEstMail.setIdIngeEstado(idIngeEstado); 
									    
									// Insert treats any positive indicator as on, so 2 counts as
									// true, while the update branch below reacts only to 0 and 1.
									if(indEnvioLibro > 0){
										newIngeConfEstMail.setIndEnvioLibro(true); 
									}else
									    {  newIngeConfEstMail.setIndEnvioLibro(false); 
									       
									}
									    
									// A group id is stored only when the channel is on; otherwise
									// the group column is set null. SMS follows the same rule.
									if(indCorreo > 0){
										newIngeConfEstMail.setIndCorreo(true);
										newIngeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo()); 
									}else {
				
										newIngeConfEstMail.setIndCorreo(false);
										newIngeConfEstMail.setNullIdGrupoCorreo();
									}
				
									
									if(indSms > 0) {
										newIngeConfEstMail.setIndSms(true); 
										newIngeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());
				                    }else{
				                    	newIngeConfEstMail.setIndSms(false);
										newIngeConfEstMail.setNullIdGrupoSms();						
				                    }
				
				                    newIngeConfEstMail.insert(con);
				                    }
								    else{
									//En caso de que haya datos, se actualizan los campos que hubo modificaciones
				
									ingeConfEstMail = null;
									boolean modify = false;
						    		
									// When several rows match the pair, only the first one is
									// updated.
									ingeConfEstMail = (CenopeIngeConfEstMail)vecIngeConfMail.get(0);
				                    
				                    
									// The book flag changes only for indicator 0 (off) or 1 (on);
									// with a stored true and an indicator of 2 nothing changes.
									if(ingeConfEstMail.getIndEnvioLibro() && indEnvioLibro == 0){
										modify = true;
										ingeConfEstMail.setIndEnvioLibro(false);
				                    }
									if(!(ingeConfEstMail.getIndEnvioLibro()) && indEnvioLibro == 1){
										modify = true;
										ingeConfEstMail.setIndEnvioLibro(true);
				                    }
				                    
									
				                    
									// Three exclusive cases: switching mail off clears the group,
									// switching it on stores the request's list id, and otherwise
									// a non-null stored group that differs from the request's list
									// is replaced. Example: stored on with group 5, indicator 1
									// and list 8 fail the first two tests, and the third sets 8.
									if(ingeConfEstMail.getIndCorreo() && indCorreo == 0 ){
										modify = true;
										ingeConfEstMail.setIndCorreo(false);
										ingeConfEstMail.setNullIdGrupoCorreo();
										
									}else if(!(ingeConfEstMail.getIndCorreo()) && indCorreo == 1 ){
										modify = true;
										ingeConfEstMail.setIndCorreo(true);
										ingeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo());
				                    }else if(!(ingeConfEstMail.isNullIdGrupoCorreo()) && (ingeConfEstMail.getIdGrupoCorreo() != estadosMailRq.getEstados().getConfig(j).getIdListaCorreo())){
										modify = true;
										ingeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo());
				                    }
				
									// SMS uses the same three exclusive cases as mail.
									if(ingeConfEstMail.getIndSms() && indSms == 0){
										modify = true;
										ingeConfEstMail.setIndSms(false);
										ingeConfEstMail.setNullIdGrupoSms();
										
			                        }else if(!(ingeConfEstMail.getIndSms()) && indSms == 1){
										modify = true;
										ingeConfEstMail.setIndSms(true);
										ingeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());
			                            
		                            }else if(!(ingeConfEstMail.isNullIdGrupoSms()) && (ingeConfEstMail.getIdGrupoSms() != estadosMailRq.getEstados().getConfig(j).getIdListaSms())){
				                    	modify = true;
				                    	ingeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());
				                    }
				
				                    
				                    // User and time are stamped and update runs only when some
				                    // field changed, so a request that matches the stored row
				                    // causes no write.
				                    if(modify){
				                        
				                    	ingeConfEstMail.setCodUsuarioAct(new String("") + estadosMailRq.getUser().getId());
				                        ingeConfEstMail.setFecHorActExtended(
				                                new java.sql.Date(
				                                        (new java.sql.Date(System.currentTimeMillis())).getTime()
				                                )
				                        );					    
				                        ingeConfEstMail.update(con);
				                     }
				
									}
								}
							}
						} catch (SQLException e) {
							// The driver's message is placed into the bundle text; writes made
							// earlier in the loop are not undone here.
							Object[] errores = { e.toString() };
							throw new BusinessRuleException(
									((CenOpeResourceBundle) errorBundle)
											.getString("ErrorWhileOperatingDatabase",
													errores),
									-100L);
						
						} catch (GcgcCorruptedRegisterException e) {
							// A GcgcCorruptedRegisterException from any read or update becomes the
							// bundle's RegisterWasModified message.
							throw new BusinessRuleException(
									((CenOpeResourceBundle) errorBundle)
											.getString("RegisterWasModified"),
									-100L);

							
						}
						// Reached once every installation-state pair has been processed.
						return true;

		}

		/**
		 * Same insert-or-update flow as setEstadosIngeConfigMail, but each requested state arrives
		 * as a description. The description is first resolved to a state id, and any state whose
		 * description matches no row is skipped with no error.
		 */
		public static boolean setEstadosComunIngeConfigMail(
			    Connection con, CenOpeDeGeSetEstadosMailRequestDOMImpl estadosMailRq, ResourceBundle errorBundle)
			    	throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidResult, InvalidRequest
			{

					CenopeIngeConfEstMail newIngeConfEstMail = new CenopeIngeConfEstMail();
					CenopeIngeConfEstMail ingeConfEstMail = new CenopeIngeConfEstMail();
					CenopeIngeEstados ingeEstados = new CenopeIngeEstados();
					long idIngeEstado = 0;
					
					StringBuffer strQuery = null;
					Vector vecIngeConfMail = new Vector();
					
				    strQuery = new StringBuffer("");

				    if( (estadosMailRq.getElementos().getInstalacionCount() < 1) ||
						(estadosMailRq.getEstados().getConfigCount() < 1) )
					{
						return false;
					}

				    
				    try{

						for(int i=0;i<estadosMailRq.getElementos().getInstalacionCount();i++)
						    {
							String codInstalacion = estadosMailRq.getElementos().getInstalacion(i).getCodInstalacion();
								
							
							for(int j=0;j<estadosMailRq.getEstados().getConfigCount();j++)
							    {
								//Recuperar el descripcion del estado de desgeEstados
								String desEstado = estadosMailRq.getEstados().getConfig(j).getDesDegeEstado();

								strQuery.delete(0, strQuery.length());
								vecIngeConfMail.clear();
							    
								// The filter is DES_ESTADO LIKE with the quoted description, for
								// example DES_ESTADO LIKE 'Abierto'; no wildcard is added, so it
								// matches that text unless the description itself contains % or _.
								strQuery.append("DES_ESTADO LIKE '");
								strQuery.append(escapeSql(desEstado));
								strQuery.append("'");
	
								// The state lookup reuses the mail-configuration vector variable,
								// which is cleared again before the second search.
								vecIngeConfMail = CenopeIngeEstados.search(con, strQuery.toString(), null);
								
								if(!vecIngeConfMail.isEmpty()){
							    
									//Obtener el id_inge_estado de la tabla ingeEstados
									ingeEstados = (CenopeIngeEstados)vecIngeConfMail.get(0);
									// The first matching state supplies the id used in the second
									// filter.
									idIngeEstado = ingeEstados.getIdIngeEstado();
	
									long indEnvioLibro	= estadosMailRq.getEstados().getConfig(j).getIndEnvioLibro();
									long indCorreo 		= estadosMailRq.getEstados().getConfig(j).getIndCorreo();
									long indSms			= estadosMailRq.getEstados().getConfig(j).getIndSms();
									
									strQuery.delete(0, strQuery.length());
									vecIngeConfMail.clear();
								    
									strQuery.append("COD_NODO_ASOCIADO = '"); 
									strQuery.append(escapeSql(codInstalacion));
									strQuery.append("' AND ID_INGE_ESTADO = ");
									strQuery.append(idIngeEstado);

									// From here on the logic matches setEstadosIngeConfigMail,
									// using the resolved state id.
									vecIngeConfMail = CenopeIngeConfEstMail.search(con, strQuery.toString(), null);

									if(vecIngeConfMail.isEmpty() ){
										//Si no hay datos se insertan todos los datos
										newIngeConfEstMail = new CenopeIngeConfEstMail(); 
												
										newIngeConfEstMail.newId(con);
										newIngeConfEstMail.setCodUsuarioAct(new String("") + estadosMailRq.getUser().getId());
										newIngeConfEstMail.setFecHorActExtended(
													new java.sql.Date(  new java.sql.Date(System.currentTimeMillis()).getTime()  )
													);
										newIngeConfEstMail.setOptimistLock(1);
										
										newIngeConfEstMail.setCodNodoAsociado(codInstalacion);
										newIngeConfEstMail.setIdIngeEstado(idIngeEstado); 
										    
										if(indEnvioLibro > 0){
											newIngeConfEstMail.setIndEnvioLibro(true); 
										}else
										    {  newIngeConfEstMail.setIndEnvioLibro(false); 
										       
										}
										    
										if(indCorreo > 0){
											newIngeConfEstMail.setIndCorreo(true);
											newIngeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo()); 
										}else {
					
											newIngeConfEstMail.setIndCorreo(false);
											newIngeConfEstMail.setNullIdGrupoCorreo();
										}
					
										
										if(indSms > 0) {
											newIngeConfEstMail.setIndSms(true); 
											newIngeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());
				                        }else{
				                        	newIngeConfEstMail.setIndSms(false);
											newIngeConfEstMail.setNullIdGrupoSms();						
				                        }
					
				                        newIngeConfEstMail.insert(con);
				                        }
									else{
										//En caso de que haya datos, se actualizan los campos que hubo modificaciones
					
										ingeConfEstMail = null;
										boolean modify = false;
							    		
										ingeConfEstMail = (CenopeIngeConfEstMail)vecIngeConfMail.get(0);
					                    
					                    
										if(ingeConfEstMail.getIndEnvioLibro() && indEnvioLibro == 0){
											modify = true;
											ingeConfEstMail.setIndEnvioLibro(false);
					                    }
										if(!(ingeConfEstMail.getIndEnvioLibro()) && indEnvioLibro == 1){
											modify = true;
											ingeConfEstMail.setIndEnvioLibro(true);
					                    }
					                    
										
					                    
										// Same three exclusive mail cases as in
										// setEstadosIngeConfigMail.
										if(ingeConfEstMail.getIndCorreo() && indCorreo == 0 ){
											modify = true;
											ingeConfEstMail.setIndCorreo(false);
											ingeConfEstMail.setNullIdGrupoCorreo();
											
										}else if(!(ingeConfEstMail.getIndCorreo()) && indCorreo == 1 ){
											modify = true;
											ingeConfEstMail.setIndCorreo(true);
											ingeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo());
					                    }else if(!(ingeConfEstMail.isNullIdGrupoCorreo()) && (ingeConfEstMail.getIdGrupoCorreo() != estadosMailRq.getEstados().getConfig(j).getIdListaCorreo())){
											modify = true;
											ingeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo());
					                    }
					
										if(ingeConfEstMail.getIndSms() && indSms == 0){
											modify = true;
											ingeConfEstMail.setIndSms(false);
											ingeConfEstMail.setNullIdGrupoSms();
											
				                        }else if(!(ingeConfEstMail.getIndSms()) && indSms == 1){
											modify = true;
											ingeConfEstMail.setIndSms(true);
											ingeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());
				                            
			                            }else if(!(ingeConfEstMail.isNullIdGrupoSms()) && (ingeConfEstMail.getIdGrupoSms() != estadosMailRq.getEstados().getConfig(j).getIdListaSms())){
					                    	modify = true;
					                    	ingeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());
					                    }
					
					                    
					                    // As before, a write happens only when a flag or group id
					                    // differed.
					                    if(modify){
					                        
					                    	ingeConfEstMail.setCodUsuarioAct(new String("") + estadosMailRq.getUser().getId());
					                        ingeConfEstMail.setFecHorActExtended(
					                                new java.sql.Date(
					                                        (new java.sql.Date(System.currentTimeMillis())).getTime()
					                                )
					                        );					    
					                        ingeConfEstMail.update(con);
					                     }
					
										}
									}
								}
							}
						} catch (SQLException e) {
							Object[] errores = { e.toString() };
							// Same conversion as in setEstadosIngeConfigMail: the driver message
							// goes into the bundle text, with code -100.
							throw new BusinessRuleException(
									((CenOpeResourceBundle) errorBundle)
											.getString("ErrorWhileOperatingDatabase",
													errores),
									-100L);
						
						} catch (GcgcCorruptedRegisterException e) {
							throw new BusinessRuleException(
									((CenOpeResourceBundle) errorBundle)
											.getString("RegisterWasModified"),
									-100L);

							
						}
						// Also returned when no requested description matched any state, in which
						// case nothing was written.
						return true;

		}

		
}
