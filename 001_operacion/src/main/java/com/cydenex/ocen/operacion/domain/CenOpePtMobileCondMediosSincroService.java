package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtMobileDeviceData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccFirmasData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasCm;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileCondMediosSincroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtMobileCondMediosSincroResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileCondMediosSincroRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileCondMediosSincroResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileCondMediosSincroResult.ListaCondMedios;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileCondMediosSincroResult.ListaCondMedios.CondMedios;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Vector;

/**
 * Es el servicio relacionado con el caso de uso 
 * <code>CenOpePtMobileCondMediosSincro</code> (trabajo Mobile)
 *
 * @see         Result
 * @see			CenOpeStandardService
 */
 public class CenOpePtMobileCondMediosSincroService extends CenOpeStandardService
{
 /** 
   * Devuelve información acerca de una instancia de CenOpePtMobileCondMediosSincroService.
   * Este método es utilizado en el mecanismo del log de ISF, para tener
   * información del objeto que se está tratando.
   *
   * @return información acerca del objeto
  */
    public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
    }
	
    /**
     * Ejecuta el caso de negocio <code>CenOpePtMobileCondMediosSincro</code>.
	 * Invoca el m&eacute;todo <code>executeBusinessImpl</code>.
     *
     * @param	exObj		ExecuteObject con todos los datos necesarios para ejecutar el servicio.
	 *
	 * @exception CenBusinessRuleException Si ocurre alguna excepci&oacute;n
     */
   public void executeBusiness(ExecuteObject exObj) throws CenBusinessRuleException {
   	   executeBusinessImpl(exObj);
   }
   

    /**
     * Ejecuta el caso de negocio <code>CenOpePtMobileCondMediosSincro</code>.
     *
     * @param	exObj		ExecuteObject con todos los datos necesarios para ejecutar el servicio.
	 *
	 * @exception CenBusinessRuleException Si ocurre alguna excepci&oacute;n
     */
   private void executeBusinessImpl(ExecuteObject exObj) throws CenBusinessRuleException {

		try {
			// Obtiene objeto request
			CenOpePtMobileCondMediosSincroRequestDOMImpl rq = (CenOpePtMobileCondMediosSincroRequestDOMImpl)exObj.getRequest();
		
			// Realiza el procesado del paquete request
			CenOpeRqHeaderData rqHeaderData = new CenOpeRqHeaderData(rq, exObj.getConnection());
			rqHeaderData.setErrBundle(exObj.getBundle());

			// Inicializa el objeto result
			ICenOpePtMobileCondMediosSincroResult rs = (ICenOpePtMobileCondMediosSincroResult)new CenOpePtMobileCondMediosSincroResultDOMImpl();
			
			// Invocacion del metodo se sincronizacion Condiciones Medios:
			rs = sincroCondMedios(rqHeaderData, rq);

			exObj.setBusinessObject(rs);
			exObj.commit();
		}		
		catch (InvalidResult e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, exObj.getBundle());
		}
		catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, exObj.getBundle());	
		}
		catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, exObj.getBundle());			
		}
		catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, exObj.getBundle());
		}
		catch(BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}
		catch(GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, exObj.getBundle() );
		}
   }

   
   /**
    * Sincroniza los cambios provinientes de la Tablet con la BBDD y devuelve, para cada PtCondMedios
    * actualizado, los datos de custodia y de bloqueo optimista.
    * @param rqHeaderData- El obejto contiene informaci&oacute;n relevante para la consulta y para la excepci&oacute;n
    * @param rq			- Objeto request.
    * @return			- Devuele un objeto que contiene el resultado de la sincronizaci&oacute;n.
    * @exception SQLException
    * @exception InvalidResult
    * @exception InvalidRequest
    * @exception BusinessRuleException
    * @exception GcqsQuerySystemException
    * @exception GcgcCorruptedRegisterException
    */
   private ICenOpePtMobileCondMediosSincroResult sincroCondMedios(	CenOpeRqHeaderData rqHeaderData, CenOpePtMobileCondMediosSincroRequestDOMImpl rq	)
		throws SQLException, InvalidResult, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException 
	{
		ICenOpePtMobileCondMediosSincroResult rs = (ICenOpePtMobileCondMediosSincroResult)new CenOpePtMobileCondMediosSincroResultDOMImpl();
		ListaCondMedios rsLista = new ListaCondMedios();
		CondMedios rsCond = null;
		ICenOpePtMobileCondMediosSincroRequest.ListaCondMedios.CondMedios rqCond = null;
		CenopePtccCondMedios pCond = null;
		GcssUser pUser = null;
		int i;
		
		String sXmlRequest = CenopePtccFirmasHelper.printXMLEntry( rq.getDocument() );
		this.logInstance.info("PTCondMedios Mobile. XML to load --> " + sXmlRequest );
		
		/*--------------------------------------------- ERROR -----------------------------------------------*/
		// Permite insertar o modificar condiciones medios, además de sincronizar las versiones, pero no los tres
		// a la vez, esto puede conllevar a modificaciones no deseadas.
		if ( rq.existsListaCondMedios() && rq.existsListaChangesFirmas() ) {
			throw new BusinessRuleException(((CenOpeResourceBundle)rqHeaderData.
					getErrBundle()).getString(ERROR_FIRMA_ARG_NODES), -100L);
		}
		
		/*--------------------------------------------- SINCRONIZAR FIRMAS ----------------------------------*/
		if (rq.existsListaChangesFirmas()) {
			// Cuando exista el nodo <ListaChangesFirmas> se ejecutará, por un lado, la actualización de <Liberar>
			// en PtccCondMedios, y por otro, la inserción (con su tabla HCO) o la modificación (con su tabla HCO) la firma. 
			executeChangesFirmas ( rqHeaderData,  rq,	rsLista	);
		} // Fin de existsListaChangesFirmas
		
		/*--------------------------------------------- SINCRONIZAR CONDICIONES MEDIOS ----------------------*/
		else {
			for ( i=0; i< rq.getListaCondMedios().getCondMediosCount(); i++) {
				rqCond = rq.getListaCondMedios().getCondMedios(i);
				
				// Cagando objeto
				pCond = CenopePtccCondMedios.read( rqHeaderData.getConn(), rqCond.getIdCondMedios() );
				if ( null != pCond ) {
					
					rsCond = new CondMedios();
					rsCond.setCustodia(1);
					rsCond.setIdCondMedios( rqCond.getIdCondMedios() );
										
					//-- IdDeviceData (en PtCondMedios).
					// Cuando en el request se recoge el nombre de DeviceData, se busca el ID correspondiente para almacenarlo
					if ( rqCond.existsDeviceData() ) {
						// Se duplican las comillas simples para que el valor no altere la condicion SQL
						Vector vDevice = CenbdtMobileDeviceData.search( rqHeaderData.getConn(), "MAC_ADRESS = '" + String.valueOf( rqCond.getDeviceData() ).replace( "'", "''" ) + "'", "" );
						pCond.setIdDeviceData(((CenbdtMobileDeviceData)vDevice.get(0)).getIdDeviceData());
					}
					else {
						pCond.setNullIdDeviceData();
					}	
					
					//-- IdUserPreventivo					
					//-- NombrePreventivo
					if ( rqCond.existsIdPreventivo() ) { 
						pCond.setIdUserPreventivo( rqCond.getIdPreventivo() );
						// Obtiene Nombre del Preventivo usando su ID 
						pUser = GcssUser.read( rqHeaderData.getConn(), rqCond.getIdPreventivo() );
						if ( null != pUser ) {
							pCond.setNombrePreventivo( pUser.getName() );
						} 
					} 
					else {
						pCond.setNullIdUserPreventivo();
						pCond.setNullNombrePreventivo();
					}					
					
					//-- IdUserPrevSuperv
					//-- NombrePrevSuperv
					if ( rqCond.existsIdPrevSuperv() ) {
						pCond.setIdUserPrevSuperv( rqCond.getIdPrevSuperv() );
						// Obtiene Nombre del PrevSuperv usando su ID
						pUser = GcssUser.read( rqHeaderData.getConn(), rqCond.getIdPrevSuperv() );
						if ( null != pUser ) {
							pCond.setNombrePrevSuperv( pUser.getName() );
						}
					}
					else {
						pCond.setNullIdUserPrevSuperv();
						pCond.setNullNombrePrevSuperv();
					}

					//-- IdUserTecSuperv					
					//-- NombreTecSuperv
					if ( rqCond.existsIdTecSuperv() ) { 
						pCond.setIdUserTecSuperv( rqCond.getIdTecSuperv() );
						// Obtiene Nombre del TecSuperv usando su ID 
						pUser = GcssUser.read( rqHeaderData.getConn(), rqCond.getIdTecSuperv() );
						if ( null != pUser ) {
							pCond.setNombreTecSuperv( pUser.getName() );
						} 
					} 
					else {
						pCond.setNullIdUserTecSuperv();
						pCond.setNullNombreTecSuperv();
					}
					
					//-- idUserPeligrSolic					
					if ( rqCond.existsIdPeligrosidadSolic() ) { 
						pCond.setIdUserPeligrSolic( rqCond.getIdPeligrosidadSolic() );
					} 
					else {
						pCond.setNullIdUserPeligrSolic();
					}	
					
					//-- IdUserRiesgJefeAutor
					if ( rqCond.existsIdRiesgosJefeAutori() ) { 
						pCond.setIdUserRiesgJefeAutor( rqCond.getIdRiesgosJefeAutori() );
					} 
					else {
						pCond.setNullIdUserRiesgJefeAutor();
					}	
					
					//-- IdUserRisgJefeSolic
					if ( rqCond.existsIdRiesgosJefeSolic() ) { 
						pCond.setIdUserRiesgJefeSolic( rqCond.getIdRiesgosJefeSolic() );
					} 
					else {
						pCond.setNullIdUserRiesgJefeSolic();
					}	
					
					//-- IdUserRisgJefeOm
					if ( rqCond.existsIdRiesgosJefeOm() ) { 
						pCond.setIdUserRiesgJefeOm( rqCond.getIdRiesgosJefeOm() );
					} 
					else {
						pCond.setNullIdUserRiesgJefeOm();
					}	
					
					//-- IndFirmaPreventivo (El valor 1 equivale a TRUE y se conoce en el momento de la firma)
					if ( rqCond.existsIndFirmaPreventivo() ) { 
						pCond.setIndFirmaPreventivo ( rqCond.getIndFirmaPreventivo() == 1 );
					}					
					else {
						pCond.setNullIndFirmaPreventivo();
					}	
					
					//-- IndFirmaPrevSuperv
					if ( rqCond.existsIndFirmaPrevSuperv() ) { 
						pCond.setIndFirmaPrevSuperv ( rqCond.getIndFirmaPrevSuperv() == 1 );
					} 
					else {
						pCond.setNullIndFirmaPrevSuperv();
					}	
					
					//-- IndFirmaTecSuperv
					if ( rqCond.existsIndFirmaTecSuperv() ) { 
						pCond.setIndFirmaTecSuperv ( rqCond.getIndFirmaTecSuperv() == 1 );
					} 
					else {
						pCond.setNullIndFirmaTecSuperv();
					}	
										
					//-- IndFirmaPeligrSolic					
					if ( rqCond.existsIndFirmaPeligrosidadSolic() ) { 
						pCond.setIndFirmaPeligrSolic( rqCond.getIndFirmaPeligrosidadSolic() == 1 );
					} 
					else {
						pCond.setNullIndFirmaPeligrSolic();
					}	
					
					//-- IndFirmaRiesgJefeAutor
					if ( rqCond.existsIndFirmaRiesgosJefeAutori() ) { 
						pCond.setIndFirmaRiesgJefeAutor( rqCond.getIndFirmaRiesgosJefeAutori() == 1 );
					} 
					else {
						pCond.setNullIndFirmaRiesgJefeAutor();
					}	
					
					//-- indFirmaRisgJefeSolic
					if ( rqCond.existsIndFirmaRiesgosJefeSolic() ) { 
						pCond.setIndFirmaRiesgJefeSolic( rqCond.getIndFirmaRiesgosJefeSolic()	== 1 );
					} 
					else {
						pCond.setNullIndFirmaRiesgJefeSolic();
					}	
					
					//-- indFirmaRisgJefeOm
					if ( rqCond.existsIndFirmaRiesgosJefeOm() ) { 
						pCond.setIndFirmaRiesgJefeOm( rqCond.getIndFirmaRiesgosJefeOm() == 1 );
					} 
					else {
						pCond.setNullIndFirmaRiesgJefeOm();
					}	
					
					//-- indFirmaAusenTensEjec
					if ( rqCond.existsIndFirmaAusenciaTensionEjec() ) { 
						pCond.setIndFirmaAusenciaTension( rqCond.getIndFirmaAusenciaTensionEjec() == 1 );
					} 
					else {
						pCond.setNullIndFirmaAusenciaTension();
					}	
					
					//-- FecFirmaPreventivoTs
					if ( rqCond.existsFecFirmaPreventivoTs() ) { 
						pCond.setFecPreventivoTs( new Timestamp ( rqCond.getFecFirmaPreventivoTs().getTime() ) );
					}
					else {
						pCond.setNullFecPreventivoTs();				
					}
					
					//-- FecFirmaPrevSupervTs
					if ( rqCond.existsFecFirmaPrevSupervTs() ) { 
						pCond.setFecPrevSupervTs( new Timestamp ( rqCond.getFecFirmaPrevSupervTs().getTime() ) );
					}
					else {
						pCond.setNullFecPrevSupervTs();				
					}
					
					//-- FecFirmaTecSupervTs
					if ( rqCond.existsFecFirmaTecSupervTs() ) { 
						pCond.setFecTecSupervTs( new Timestamp ( rqCond.getFecFirmaTecSupervTs().getTime() ) );
					}
					else {
						pCond.setNullFecTecSupervTs();				
					}
					
					//-- fechaFirmaPeligrSolicTs
					if ( rqCond.existsFecFirmaPeligrSolicTs() ) { 
						pCond.setFecFirmaPeligrSolicTs( new Timestamp ( rqCond.getFecFirmaPeligrSolicTs().getTime() ) );
					}
					else {
						pCond.setNullFecFirmaPeligrSolicTs();				
					}
					
					//-- fechaFirmaRiesgoJefeAutorTs
					if ( rqCond.existsFecFirmaRiesgJefeAutorTs() ) { 
						pCond.setFecFirmaRiesgJefeAutorTs( new Timestamp ( rqCond.getFecFirmaRiesgJefeAutorTs().getTime() ) );
					}
					else {
						pCond.setNullFecFirmaRiesgJefeAutorTs();				
					}
					
					//-- fechaFirmaRiesgoJefeSolicTs
					if ( rqCond.existsFecFirmaRiesgJefeSolicTs() ) { 
						pCond.setFecFirmaRiesgJefeSolicTs( new Timestamp ( rqCond.getFecFirmaRiesgJefeSolicTs().getTime() ) );
					}
					else {
						pCond.setNullFecFirmaRiesgJefeSolicTs();				
					}
					
					//-- fechaFirmaRiesgoJefeOmTs
					if ( rqCond.existsFecFirmaRiesgJefeOmTs() ) { 
						pCond.setFecFirmaRiesgJefeOmTs( new Timestamp ( rqCond.getFecFirmaRiesgJefeOmTs().getTime() ) );
					}
					else {
						pCond.setNullFecFirmaRiesgJefeOmTs();				
					}
					
					//-- fecFirmaAusenTensiEjecTs
					if ( rqCond.existsFecFirmaAusenciaTensEjecTs() ) { 
						pCond.setFecFirmaAusenciaTensionTs( new Timestamp ( rqCond.getFecFirmaAusenciaTensEjecTs().getTime() ) );
					}
					else {
						pCond.setNullFecFirmaAusenciaTensionTs();				
					}
					
					//-- indMobilePreventivo
					if ( rqCond.existsIndMobilePreventivo() ) { 
						pCond.setIndMobilePreventivo( rqCond.getIndMobilePreventivo() == 1 );
					} 
					else {
						pCond.setNullIndMobilePreventivo();
					}
										
					//-- indMobilePrevSupervTs
					if ( rqCond.existsIndMobilePrevSuperv() ) { 
						pCond.setIndMobilePrevSuperv( rqCond.getIndMobilePrevSuperv() == 1 );
					}
					else {
						pCond.setNullIndMobilePrevSuperv();
					}
					
					//-- indMobileTecSupervTs
					if ( rqCond.existsIndMobileTecSuperv() ) { 
						pCond.setIndMobileTecSuperv( rqCond.getIndMobileTecSuperv() == 1 );
					}
					else {
						pCond.setNullIndMobileTecSuperv();
					}
					
					//-- indMobilePeligrSolicTs
					if ( rqCond.existsIndMobilePeligrSolic() ) { 
						pCond.setIndMobilePeligrSolic( rqCond.getIndMobilePeligrSolic() == 1 );
					}
					else {
						pCond.setNullIndMobilePeligrSolic();
					}
					
					//-- indMobileRiesgJefeAutorTs
					if ( rqCond.existsIndMobileRiesgJefeAutor() ) { 
						pCond.setIndMobileRiesgJefeAutor( rqCond.getIndMobileRiesgJefeAutor() == 1 );
					}
					else {
						pCond.setNullIndMobileRiesgJefeAutor();
					}

					//-- indMobileRiesgJefeSolicTs
					if ( rqCond.existsIndMobileRiesgJefeSolic() ) { 
						pCond.setIndMobileRiesgJefeSolic( rqCond.getIndMobileRiesgJefeSolic() == 1 );
					}
					else {
						pCond.setNullIndMobileRiesgJefeSolic();
					}
					
					//-- indMobileRiesgJefeOmTs
					if ( rqCond.existsIndMobileRiesgJefeOm() ) { 
						pCond.setIndMobileRiesgJefeOm( rqCond.getIndMobileRiesgJefeOm() == 1 );
					}
					else {
						pCond.setNullIndMobileRiesgJefeOm();
					}
					
					//-- indMobileAusenTensiEjecTs
					if ( rqCond.existsIndMobileAusenciaTensEjec() ) { 
						pCond.setIndMobileAusenciaTension( rqCond.getIndMobileAusenciaTensEjec() == 1 );
					}
					else {
						pCond.setNullIndMobileAusenciaTension();
					}
					
					//-- Columna de indMobile 
					if ( rqCond.existsLiberar() ) {
						pCond.setIndMobile( rqCond.getLiberar() != 1 );
					}
					
					//-- Auditoria (esta información se asigna en el servidor durante la sincronización)
					pCond.setUpdateDateExtended( new Date( ( new java.util.Date() ).getTime() ) );
					pCond.setUpdateProgram( this.getClass().getName() );
					pCond.setUpdateUser( rq.getUser().getId() + "" );
					pCond.setOptimistLock( rqCond.getOptimistLock() );
					
					pCond.update( rqHeaderData.getConn() );
										
					rsCond.setCustodia( pCond.getIndMobile() ? 1 : 0);
					
					// OptimistLock:
					rsCond.setOptimistLock( pCond.getOptimistLock() );
					rsLista.addCondMedios( rsCond );
				}
			} // Fin For
		} // Fin else
		
		rs.setListaCondMedios(rsLista);		
		
		return rs;
	} // Fin sincroCondMedios
   
   
	/* 
	 * Actualizar los cambios en la Tablet y realizar la sincronizacion (Inserciones/Actualizaciones) de las firmas
	 */
	private void executeChangesFirmas (CenOpeRqHeaderData rqHeaderData, CenOpePtMobileCondMediosSincroRequestDOMImpl rq, 
			ListaCondMedios rsLista) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, InvalidResult {
		
		CondMedios rsCond =  null;
		CenOpePtccFirmasData ptccFirmasData = new CenOpePtccFirmasData();
		HashMap<Long,Long> hFirmasConfigIdFirmas = new HashMap<Long,Long>();
		HashMap<Long,Long> hIdFirmasOptimistLock = new HashMap<Long,Long>();
		CenopePtccFirmasCm pNewFirma = null;
		
		// Para cada una de las versiones:
		int numVersiones = rq.getListaChangesFirmas().getDataChangesFirmasCount();
		this.logInstance.trace( "PTCondMedios Mobile. El número de versiones a sincronizar es: " + numVersiones );
		for ( int i = 0; i < numVersiones; i++ ) {			
			ICenOpePtMobileCondMediosSincroRequest.ListaChangesFirmas.DataChangesFirmas versionesFirmas = rq.getListaChangesFirmas().getDataChangesFirmas(i);
			
			long idCondMedios = versionesFirmas.getIdCondMedios();
			// Se pasan los datos del rq al Rs
			rsCond =  new CondMedios();
			rsCond.setCustodia(1);
			rsCond.setIdCondMedios(idCondMedios);
			
			// Recuperando objeto:
			CenopePtccCondMedios pCond = CenopePtccCondMedios.read( rqHeaderData.getConn(), idCondMedios );
			if ( null != pCond ) {
				// Tambien se actualiza el campo Liberar de la tabla PtCondMedios (Candado)
				if ( versionesFirmas.existsLiberar() ) {
					pCond.setIndMobile( versionesFirmas.getLiberar() != 1 );
				}
				// Se asocia al campo de auditoria
				pCond.setUpdateDateExtended( new Date( ( new java.util.Date() ).getTime() ) );
				pCond.setUpdateProgram( this.getClass().getName() );		
				pCond.setUpdateUser( rq.getUser().getId() + "" );		
				
				pCond.setOptimistLock( versionesFirmas.getOptimistLock() );
				pCond.update( rqHeaderData.getConn() );
				
				rsCond.setCustodia( pCond.getIndMobile() ? 1 : 0 );
				
				// OptimistLock:
				rsCond.setOptimistLock( pCond.getOptimistLock() );
				rsLista.addCondMedios(rsCond);
				
				//--------------------------------------------------------------- 
				// Actualiza las firmas solamente cuando existe el nodo <ListaFirmas>, de lo contrario
				// se puede considerar que se trata de un borrado lógico.
				if ( versionesFirmas.existsListFirmas() ) {
	
					// Obtiene el siguiente número de versión a partir del IdCondMedios
					long lNumVersion = CenopePtccFirmasHelper.getNextNumVersionCm( rqHeaderData, idCondMedios );
											
					// Se añaden los datos requeridos por la inserción de la versión:
					ptccFirmasData.setUpdateProgram( sUpdateProgram );			// Programa de auditoria
					ptccFirmasData.setIdCondMedios( idCondMedios ); 			// Id condiciones medios
					// Tablet solamente puede modificar una firma a la vez, después de cada modificación ...
					// ... se aplica un commit por lo tanto el tablet debe ser el mismo ...
					// ... entre todas las firmas modificadas.
					ptccFirmasData.setTablet( versionesFirmas.getListFirmas().getFirma(0).getTablet() ); 
					ptccFirmasData.setNumVersion(lNumVersion); 					// Numero de versión
											
					// Se inserta la versión en la BBDD (PTCC_FIRMAS_VERSION_CM)
					long idFirmasVersion = CenopePtccFirmasHelper.insertFirmasVersionCm(	rqHeaderData, ptccFirmasData );
							
					// Insertar las firmas asociadas a la versión:
					int numFirmasVersion = versionesFirmas.getListFirmas().getFirmaCount();
					for ( int k = 0; k < numFirmasVersion; k++ ) {
						ICenOpePtMobileCondMediosSincroRequest.ListaChangesFirmas.DataChangesFirmas.ListFirmas.Firma firma = versionesFirmas.getListFirmas().getFirma(k);
												
						// Se comprueba el modo de actualización (Alta/Modificación)
						if ( firma.getModo().equals( sCreateFirma ) ) {
							// Insertar Firma:
							ptccFirmasData = new CenOpePtccFirmasData(firma, idCondMedios, sUpdateProgram, lNumVersion);															
							pNewFirma =	CenopePtccFirmasHelper.insertFirmaAndHcoCm(	rqHeaderData, ptccFirmasData, idFirmasVersion );
							// Se almacenan los datos en un HashMap<Long,Long>
							hFirmasConfigIdFirmas.put( ptccFirmasData.getIdFirmasConfig(), pNewFirma.getIdFirmasCm() );
							hIdFirmasOptimistLock.put( pNewFirma.getIdFirmasCm(), pNewFirma.getOptimistLock() );
						}
						else if ( firma.getModo().equals( sModifyFirma ) ) {
							
							// Todos los nodos necesarios para una actualizacion existen:
							if ( firma.existsIdFirmas() && firma.existsOptimistLock() ) {
								ptccFirmasData = new CenOpePtccFirmasData(firma, idCondMedios, sUpdateProgram, lNumVersion);				
								CenopePtccFirmasHelper.updateFirmaAndHcoCm( rqHeaderData, ptccFirmasData, idFirmasVersion );
							}
							// Empleando el IdFirmasConfig:
							else {
								// Cuando no se envía un tablet y/o tipo de firma no existirán datos en el HashMap
								// y se devolverá un error personalizado
								if ( !hFirmasConfigIdFirmas.containsKey( firma.getIdFirmasConfig() ) ) {	
									Object error[] = new Object[] {sModifyFirma, "<id_firmas> y/o <optimist_lock>"};
									throw new BusinessRuleException( ((CenOpeResourceBundle)rqHeaderData.getErrBundle()).getString(ERROR_FIRMA_ARGUMENT, error), -100L );
								}
								
								Long lIdFirmas = hFirmasConfigIdFirmas.get( firma.getIdFirmasConfig() );
								Long lOptimistLock = hIdFirmasOptimistLock.get( lIdFirmas );
								
								ptccFirmasData = new CenOpePtccFirmasData(firma, idCondMedios, sUpdateProgram, lNumVersion);				
								// OptimistLock:
								ptccFirmasData.setIdFirmas( lIdFirmas );
								ptccFirmasData.setOptimistLock( lOptimistLock );
								pNewFirma =	CenopePtccFirmasHelper.updateFirmaAndHcoCm( rqHeaderData, ptccFirmasData, idFirmasVersion );
								hIdFirmasOptimistLock.put( pNewFirma.getIdFirmasCm(), pNewFirma.getOptimistLock() );
							}
						} // Fin else if
					} // Fin for
				} // Fin nodo ListaFirmas
			} // Fin pCond
		} // Fin for de versiones de firmas		
	} // Fin executeChangesFirmas
	

	/*
	 * Devuelve los datos obtenidos de la realización del caso de negocio relacionado con 
	 * <code>Result</code>.
	 *
	 * @see			Result
	 */
    public Result getResult(ExecuteObject exObj) throws CenBusinessRuleException {
    	Result result = (Result)exObj.getBusinessObject();
		return result;
    }

	/** Objeto para la impresión en el <code>log</code> de mensajes. */
	private final Log logInstance = Log.getInstance();
	private static String sUpdateProgram = "com.cydenex.ocen.operacion.domain.CenOpePtMobileCondMediosSincroService";
	private static String sCreateFirma = "A";
	private static String sModifyFirma = "M";
	private static final String ERROR_FIRMA_ARGUMENT = "ErrorPtccMobileChangeFirmaArgumentos";
	private static final String ERROR_FIRMA_ARG_NODES = "ErrorPtccMobileCondMediosSincroFirmas";
}
