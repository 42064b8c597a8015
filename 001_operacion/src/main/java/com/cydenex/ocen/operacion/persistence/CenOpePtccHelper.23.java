package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Static state-change validations for work permits. Every rule that fails throws
 * CenBusinessRuleException with code 100 and a message key, so the caller gets either a clean
 * return or the first broken rule.
 */
public class CenOpePtccHelper {


	/**
	* Valida el cambio de estado de un Permiso de trabajo (version mobile)
	* @param header CenOpeRqHeaderData
	* @param rqCambioEstadoData CenOpePtccCambioEstadoData
	* @param pCenopePtccPermTrabajo CenopePtccPermTrabajo
	* @param lLevantado long
	* @throws SQLException
	* @throws BusinessRuleException
	* @throws GcqsQuerySystemException
	*/
	public static void ptccValChangeStateMobile(
			CenOpeRqHeaderData header,
			CenOpePtccCambioEstadoData rqCambioEstadoData,
			CenopePtccPermTrabajo pCenopePtccPermTrabajo,
			long lLevantado)
			throws SQLException, GcqsQuerySystemException, BusinessRuleException{

			// State ids are read from CenOpeShared on each call and every check compares against
			// them. The one exception is lLevantado, which the caller passes in.
			long lAutorizado = CenOpeShared.getOpeEstadoPtccAutorizado();
			long lCerrado = CenOpeShared.getOpeEstadoPtccCerrado();
			long lPreparacion = CenOpeShared.getOpeEstadoPtccPreparacion();
			long lAislamiento = CenOpeShared.getOpeEstadoPtccAislamiento();
			long lPruebas = CenOpeShared.getOpeEstadoPtccPruebas();
			long lDevolverPruebas = CenOpeShared.getOpeEstadoPtccDevolverPt();
			long lLevantamientoPruebas = CenOpeShared.getOpeEstadoPtccLevantamientoPruebas();
			long lLevantadoPruebas = CenOpeShared.getOpeEstadoPtccLevantadoPruebas();
			long lFinTrabajoEjecutor = CenOpeShared.getOpeEstadoPtccFinTrabajoEjecutor();
			long lLevantamiento = CenOpeShared.getOpeEstadoPtccLevantamiento();
			long lVueltaDescargo = CenOpeShared.getOpeEstadoPtccVueltaDescargo();

			//Parche a errBundle, CenOpeRqHeaderData solo devuelve ResourceBundle
			CenOpeResourceBundle errorbundle = (CenOpeResourceBundle) header.getErrBundle();
			// The old state is the one stored on the permit and the new state is the one
			// requested. Checks run top to bottom and the first failure throws, so a request that
			// breaks several rules reports only the earliest.
			long lOldState = pCenopePtccPermTrabajo.getIdEstado();
			long lNewState = rqCambioEstadoData.getIdEstado();

			String strKey;
			String strMessage;
			//PASA DE AISLAMIENTO A PREPARACION
			if ( lOldState == lAislamiento && lNewState == lPreparacion ) {
				//comprueba que todas las acciones de aislamiento esten marcadas como no hechas
				Vector vFind = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString()+" AND (SEC_EJEC_HECHO = 1)", "");
				// A single isolation action still marked executed (SEC_EJEC_HECHO = 1) is enough
				// to block going back to preparation.
				if ( vFind.size() > 0 ) {
					strKey = "PtccAccAislamNotDo";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			//PASA DE LEVANTAMIENTO PRUEBAS A DEV PRUEBAS
			if ( lOldState == lLevantamientoPruebas && lNewState == lDevolverPruebas ) {
				//comprueba que todas las pruebas de aislamiento esten marcadas como no hechas
				Vector vFind = CenopePtccPruebas.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString()+" AND PRUEBA_HECHO = 1", "");
				// Tests still marked done block this return. The message key is the same one the
				// isolation-action check uses.
				if ( vFind.size() > 0 ) {
					strKey = "PtccAccAislamNotDo";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			//ATERRIZAJE DE TARJETA DE PRODUCCION 
			if ( (lNewState == lLevantamiento || lNewState==lVueltaDescargo ) && 
			     ( pCenopePtccPermTrabajo.isNullAgenteDesc() || "".equals(pCenopePtccPermTrabajo.getAgenteDesc()) ) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header) ) {
				// The missing-agent rule only fails when getActPtccMobilePTAux also returns true.
				// Because of short-circuit evaluation, that call is made only when the agent
				// description is null or empty.
				strKey = "PtccNotAgent";
				strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
				throw new CenBusinessRuleException( 100, strKey, strMessage );
			}

			/** 
			 * No se puede pasar al estado ‘Aislamiento’ sin acciones de aislamiento asociadas
			 */
			if ( lNewState == lAislamiento ) {
				// Entering isolation needs at least one isolation action for the permit, whatever
				// the previous state.
				Vector vFind = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
				if ( vFind.size() <= 0 ) {
					strKey = "PtccNotAccAislam";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
				// El usuario no es de mobile o no tiene tarjeta de personal 
				if ((pCenopePtccPermTrabajo.isNullAgenteDesc() || pCenopePtccPermTrabajo.getAgenteDesc().equals("")) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header) ){
					strKey = "PtccNotAgent";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			// Permisos de trabajo asociados
			Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoAsoc().split(","));
			//Si intento autorizar el guard que este todo autorizado
			if ( lNewState == lAutorizado ) {
				Vector vArgumentsForQuery = new Vector(), vArguments = new Vector(), vResults = new Vector();
				vArgumentsForQuery = new Vector();
				vArguments = new Vector();
				String sMethod = "";

				//Caso de PTS
				boolean bIsPTS = (CenOpePtccHelper.getTipoPts(header,
						pCenopePtccPermTrabajo.getCodElemento(),
						pCenopePtccPermTrabajo.getFecHorSolicitud(),
						(CenOpeResourceBundle) header.getErrBundle()) == 2);

				// Query arguments go in order: the type flag first ("0" when getTipoPts returns 2,
				// otherwise "1"), then the permit id.
				if (bIsPTS){
					vArgumentsForQuery.addElement("0");
				} else {
					vArgumentsForQuery.addElement("1");
				}

				vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
				vArguments.addElement( vArgumentsForQuery );

				// Multi-area users get the _M_A variant of the query with the same arguments.
				if (CenOpeShared.getMultiAreaUsuario()) {
					sMethod = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS_M_A";
				} else {
					sMethod = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS";
				}

				GcqsQuerySystem querySystem = new GcqsQuerySystem( sMethod, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				vResults = querySystem.getResults();
				if (vResults.size() > 0) {
					Vector vAux = (Vector)vResults.elementAt(0);
					// Element 1 of the first result row holds the ResultSet. When it is null there
					// is nothing to check and authorization passes.
					if (vAux.elementAt(1) != null){
						ResultSet rs =  (ResultSet)vAux.elementAt(1);
						while(rs.next()){
							// Every associated permit must already be authorized. The first one
							// that is not throws, with message text from obtenerErrorCli rather
							// than the bundle.
							if ( rs.getLong( "ESTADO" ) != new Long(lAutorizado).longValue() ) {
								strKey = "PtccGenSinAutorizar";
								strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_asociado",header.getCountry().getCountryCode(),header.getConn());
								throw new CenBusinessRuleException( 100, strKey, strMessage );
							}
						}
						if ( rs != null ) rs.close();
					}
				}
			}


			//Permisos de trabajo auxiliares CERRADOS

			Vector vArgumentsForQuery = new Vector();
			// This auxiliary-permit check runs for every transition, not only for closing.
			Vector<Vector> vArguments = new Vector<Vector>();
			vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
			vArguments.addElement( vArgumentsForQuery );

			GcqsQuerySystem querySystem = new GcqsQuerySystem("CENOPE_MTD_PTCC_GET_PTS_AUX", vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			List lstPtsAux = new ArrayList();

			if (vResults.size() > 0) {
				Vector vAux = (Vector)vResults.elementAt(0);
				if (vAux.elementAt(1) != null){
					ResultSet rs = (ResultSet)vAux.elementAt(1);
					while(rs.next()){
						// An auxiliary permit counts as pending when it is neither closed nor
						// already in the requested state. For example, an auxiliary already in the
						// target state passes.
						if ( (rs.getLong( "ID_ESTADO" ) != new Long(lCerrado).longValue()) && (rs.getLong( "ID_ESTADO" ) != lNewState)) {
							lstPtsAux.add(rs.getLong("ID_PERM_TRABAJO"));
						}
						// The list only grows, so the first pending auxiliary throws. Closing uses
						// PtccAuxCerrados; any other target uses a message that names the target
						// state's description.
						if ( lstPtsAux.size() > 0 ) {
							if ( lNewState == lCerrado ) {
								strKey = "PtccAuxCerrados";
								strMessage = String_helper.format( errorbundle.getString( strKey ), new Integer( 0 ));
								throw new CenBusinessRuleException( 100, strKey, strMessage );
							} else {
								String strDesEstado = CenopePtccEstados.read(header.getConn(), lNewState).getDesEstado();
								strKey = "PtccAuxNoCerrados";
								Object args[] = new Object[1];
								args[0] = strDesEstado;
								strMessage = errorbundle.getString( strKey, args);
								throw new CenBusinessRuleException( 100, strKey, strMessage );
							}
						}
					}
					if ( rs != null ) rs.close();
				}
			}
			//PASA DE FIN TRABAJO EJECUTOR A CERRADO
			if ( (( lOldState == lLevantado ) || ( lOldState == lFinTrabajoEjecutor )) && ( lNewState == lCerrado ) ) {
				// Only the FinTrabajoEjecutor origin compares lifting data with tests. The
				// lLevantado to closed transition gets no extra check here.
				if (lOldState  == lFinTrabajoEjecutor ){//si es FinTbjEjecutor, comprobar que los lev coinciden con las pruebas
					CenopePtccPruebas pPruebas = null;
					CenopePtccAccAislamiento pAcciones = null;

					//comprueba que todas las acciones de aislamiento tengan al menos una prueba asociada y
					// que todos los datos de lev coincidan con todos los de prueba
					List vAcciones = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "" );
					// When the permit has no isolation actions, the loop does not run and the
					// transition passes.
					for (int i = 0;i<vAcciones.size();i++) {
						pAcciones = (CenopePtccAccAislamiento)vAcciones.get(i);
						// comprobar que todas las acciones estan asociadas a una prueba activa
						List vPruebas = CenopePtccPruebas.search( header.getConn(), "ACTIVA_PRUEBA = 1 AND ID_PERM_TRABAJO = " + String.valueOf( rqCambioEstadoData.getIdPermTrabajo() ) + " AND ID_ACC_AISLAMIENTO = "+ String.valueOf( pAcciones.getIdAccAislamiento() ), "NUM_PRUEBA DESC" );
						// Results are sorted by NUM_PRUEBA DESC, so get(0) below is the
						// highest-numbered active test and older tests are ignored.
						if (vPruebas.size() <= 0){
							strKey = "PtccPruebLevDistinto";
							strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
							throw new CenBusinessRuleException( 100, strKey, strMessage );
						}
						// obtener la primera prueba activa con el ID_ACC_AISLAMIENTO = iIdAccion (MAX num_prueba)
						pPruebas = (CenopePtccPruebas)vPruebas.get(0);
						// realizar la comprobación de los valores de las secciones
						if (
								(pAcciones.getSecLevValvAb()     !=   pPruebas.getPruebaValAb()	||
										pAcciones.getSecLevValvCe()   !=   pPruebas.getPruebaValCr() ||
										pAcciones.getSecLevValvBl()   !=   pPruebas.getPruebaValBl() ||
										pAcciones.getSecLevIntAb()    !=   pPruebas.getPruebaIntAbOff() ||
										pAcciones.getSecLevIntCe()    !=   pPruebas.getPruebaIntCrOn() ||
										pAcciones.getSecLevIntEx()    !=   pPruebas.getPruebaIntEx() ||
										pAcciones.getSecLevIntPt()   !=   pPruebas.getPruebaIntPat() ||
										pAcciones.getSecLevIntBl()   !=   pPruebas.getPruebaIntBl()))
						{
							//La prueba no es correcta. Se lanza una excepción
							strKey = "PtccPruebLevDistinto";
							// Reached when any of the eight lifting fields differs from its
							// counterpart in that latest test. It uses the same key as the case
							// where no active test exists.
							strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
							throw new CenBusinessRuleException( 100, strKey, strMessage );
						}
					} // for vAcciones
				}
			}

			//PASA DE DEV PRUEBAS A LEVANTAMIENTO PRUEBAS
			if ( lOldState == lDevolverPruebas && lNewState == lLevantamientoPruebas ) {
				//comprueba que hay acciones de pruebas
				Vector vFind = CenopePtccPruebas.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
				// Returning from returned tests needs at least one test row, whether or not it is
				// active.
				if ( vFind.size() <= 0 ) {
					strKey = "PtccNotAccPruebas";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
				// El usuario no es de mobile o no tiene tarjeta de personal
				if ((pCenopePtccPermTrabajo.isNullAgenteDesc() || pCenopePtccPermTrabajo.getAgenteDesc().equals("")) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header)){
					strKey = "PtccNotAgent";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
			}

			/** 
			 * Si un auxiliar pasa a pruebas, el permiso principal debe tener pruebas.
			 */
			if ( pCenopePtccPermTrabajo.getAuxiliar() && (lOldState == lLevantadoPruebas || lOldState == lDevolverPruebas ) && lNewState == lPruebas ) {
				// Applies only to auxiliary permits moving into tests from LevantadoPruebas or
				// DevolverPruebas. The query receives the auxiliary's id and checks the principal
				// permit.
				vArgumentsForQuery = new Vector();
				vArguments = new Vector();
				vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
				vArguments.addElement( vArgumentsForQuery );

				querySystem = new GcqsQuerySystem("CENOPE_PTCC_MET_GET_PRUEBAS_PT_PRINCIPAL", vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				vResults = querySystem.getResults();
				if (vResults.size() > 0) {
					Vector vAux = (Vector)vResults.elementAt(0);
					if (vAux.elementAt(1) != null){
						ResultSet rs =  (ResultSet)vAux.elementAt(1);
						// An empty ResultSet means the principal has no tests. A null result set
						// skips the check.
						if ( !rs.next() ) {
							strKey = "PtccPrincipalNotAccPruebas";
							strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
							throw new CenBusinessRuleException( 100, strKey, strMessage );
						}
						if ( rs != null ) rs.close();
					}
				}
			}

			/** 
			 * Se debera comprobar que los PT asociados al guard genérico se encuentran en el estado adecuado según el tipo de cambio de estado
			 *     En caso afirmativo se permite realizar el cambio
			 *       En caso contrario se muestran mensajes de error
			 */
			if ( pCenopePtccPermTrabajo.getGenerico() ){
				//Consideramos el estado CERRADO, SUSPENDIDO y DEPOSITO como nuestro Genéricos
				List<String> lsEstadosGenerico = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoCerrado().split(","));
				//Los estados permitidos para pt asociados a los PTCC en CERRADO
				List<String> lsEstadosGenericoAsoci = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoPtsAsoc().split(","));

				//Consideramos el estado PRUEBAS
				List<String> lsEstadosGenericoEnPruebas = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoEnPruebas().split(","));
				List<String> lsEstadosGenericoEnPruebasPtsAsoc = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoEnPruebasPtsAsoc().split(","));

				//Consideramos el estado Deposito
				List<String> lsEstadosGenericoDeposito = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoDeposito().split(","));
				List<String> lsEstadosGenericoDepositoPtsAsoc = Arrays.asList(CenOpeShared.getOpePtccValidaCambioEstadoGenericoDepositoPtsAsoc().split(","));
				// These lists are comma-separated configuration values compared against
				// Long.toString of the state, so entries must match exactly. For example, "3, 5"
				// splits into "3" and " 5", and " 5" never matches state 5.
				if ( lsEstadosGenericoDeposito.contains(Long.toString(lNewState)) || lsEstadosGenericoEnPruebas.contains(Long.toString(lNewState)) || lsEstadosGenerico.contains(Long.toString(lNewState))){
					vArgumentsForQuery = new Vector();
					vArguments = new Vector();
					vResults = new Vector();
					boolean bEncontrado = false;
					String sMethod = "";

					// Tipo de PT
					boolean bIsPTS = (CenOpePtccHelper.getTipoPts(header,
							pCenopePtccPermTrabajo.getCodElemento(),
							pCenopePtccPermTrabajo.getFecHorSolicitud(),
							(CenOpeResourceBundle) header.getErrBundle()) == 2);

					if (bIsPTS){
						vArgumentsForQuery.addElement("0");
					} else {
						vArgumentsForQuery.addElement("1");
					}
					vArgumentsForQuery.addElement( rqCambioEstadoData.getIdPermTrabajo().toString() );
					// The third argument is "1" only when the profile is permitted and external OT
					// applies to the associated node. Argument order is type flag, permit id, then
					// this flag.
					if (isProfilePermitted(header) && isApplyExternalOt(header, pCenopePtccPermTrabajo.getCodNodoAsociado())) {
						vArgumentsForQuery.addElement("1");
					}else{
						vArgumentsForQuery.addElement("0");
					}
					vArguments.addElement( vArgumentsForQuery );

					if (CenOpeShared.getMultiAreaUsuario()) {
						sMethod = "CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A";
					} else {
						sMethod = "CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO";
					}
					querySystem = new GcqsQuerySystem( sMethod, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
					querySystem.setConnection(header.getConn());
					querySystem.execute();
					vResults = querySystem.getResults();
					if (vResults.size() > 0) {
						Vector vAux = (Vector)vResults.elementAt(0);
						if (vAux.elementAt(1) != null){
							strKey = "";
							ResultSet rs =  (ResultSet)vAux.elementAt(1);
							while(rs.next()){
								//Caso en estado pruebas
								if (lsEstadosGenericoEnPruebas.contains(Long.toString(lNewState))){
									if( !lsEstadosGenericoEnPruebasPtsAsoc.contains(Long.toString(rs.getLong("ESTADO")))) {
										bEncontrado = true;
										strKey = "PtccGenEstadosPruebas";
									}
									//Caso en Deposito
								} else if (lsEstadosGenericoDeposito.contains(Long.toString(lNewState ))) {
									if( !lsEstadosGenericoDepositoPtsAsoc.contains(Long.toString(rs.getLong("ESTADO")))){
										bEncontrado = true;
										// When this flag is on, deposit failures use the suspended
										// key. That key has no obtenerErrorCli override, so its
										// message comes from the bundle.
										if(CenOpeShared.getOpePtccActivaCambioLiteralEnDeposito() ) {
											strKey = "PtccGenEstadosSuspendido";
										} else {
											strKey = "PtccGenEstadosDeposito";
										}
									}
									//Caso en cerrado
								} else if ( lsEstadosGenerico.contains(Long.toString(lNewState )) ) {
									if( !lsEstadosGenericoAsoci.contains(Long.toString(rs.getLong("ESTADO")))){
										bEncontrado = true;
										strKey = "PtccGenEstadosCerrado";
									}
								}
								// The first associated permit outside the allowed states throws.
								// For the tests, deposit and closed keys, the bundle message is
								// replaced by obtenerErrorCli text.
								if (bEncontrado) {
									strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
									if (strKey.equals("PtccGenEstadosPruebas")){
										strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_generico_pruebas",header.getCountry().getCountryCode(),header.getConn());
									}
									if (strKey.equals("PtccGenEstadosDeposito")){
										strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_generico_deposito",header.getCountry().getCountryCode(),header.getConn());
									}
									if (strKey.equals("PtccGenEstadosCerrado")){
										strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_validacion_cambio_estado_generico_cerrado_s",header.getCountry().getCountryCode(),header.getConn());
									}
									throw new CenBusinessRuleException( 100, strKey, strMessage );
								}
							}
							if ( rs != null ) rs.close();
						}
					}
				}
			}
			/**
			 * Pide descargo si se esta intentando autorizar o cerrar un PT o si se intenta pasar a pruebas desde dev Pruebas.
			 * Incluye tambien el caso del estado vuelta descargo.
			 * Solo si el permiso tiene marcado que necesita Descargo (AutorizadoRegional)
			 */
			if ( ( ( lOldState == lPreparacion && lNewState == lAutorizado ) || ( lOldState == lFinTrabajoEjecutor && lNewState == lCerrado ) || ( lOldState == lDevolverPruebas && lNewState == lPruebas ) || (lOldState == lVueltaDescargo && lNewState == lAutorizado) ) && pCenopePtccPermTrabajo.getDescargoAut()==1 )
			{
				// El usuario no es de mobile o no tiene tarjeta de personal
				if ((pCenopePtccPermTrabajo.isNullAgenteDesc() || "".equals(pCenopePtccPermTrabajo.getAgenteDesc())) && getActPtccMobilePTAux(pCenopePtccPermTrabajo,header))
				{
					// This block applies only when getDescargoAut() is 1 and the transition is
					// Preparacion→Autorizado, FinTrabajoEjecutor→Cerrado, DevolverPruebas→Pruebas
					// or VueltaDescargo→Autorizado.
					strKey = "PtccNotAgent";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ) , new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}

				// Under descargo, authorizing and closing also need at least one isolation action.
				Vector vFind = CenopePtccAccAislamiento.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
				if ( vFind.size() <= 0 )
				{
					strKey = "PtccNotAccAislam";
					strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
					throw new CenBusinessRuleException( 100, strKey, strMessage );
				}
				/** 
				 * Para ir de Dev Pruebas a Pruebas debe tener acciones de pruebas
				 */
				if ( (lOldState == lDevolverPruebas && lNewState == lPruebas) ) {
					vFind = CenopePtccPruebas.search( header.getConn(), "ID_PERM_TRABAJO = "+rqCambioEstadoData.getIdPermTrabajo().toString(), "");
					if ( vFind.size() <= 0 )
					{
						strKey = "PtccNotAccPruebas";
						strMessage = String_helper.format( header.getErrBundle().getString( strKey ), new Integer( 0 ));
						throw new CenBusinessRuleException( 100, strKey, strMessage );
					}
				}
			}

			/** 
			 * No se puede pasar al estado ‘En pruebas’ sin lev asociadas
			 */
			if (lNewState == lPruebas ){
				//Obligatoriamente debe tener lev asociado
				final List<CenopePtccAccAislamiento> lAccAislam = CenopePtccAccAislamiento.search(
						header.getConn(), "ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo(), "");

				// Every transition into tests needs isolation actions, including ones that the
				// descargo block above did not cover.
				if(lAccAislam.isEmpty() ){
					strKey = "PtccNotAccionesAislamiento";
					strMessage = String_helper.format( header.getErrBundle().getString(strKey), new Integer(0) );
					throw new CenBusinessRuleException(100,strKey,strMessage);
				}

				/**
				 * Verificar que los elementos sobre los que se aplique las acciones
				 * de aislamiento sean tarjeta de producción del motivo de pruebas de levantamiento.
				 */
				/** Obtener las acciones sin tarjeta relacionada */
				List<CenopePtccAccAislamiento> lTarjPropia = CenopePtccAccAislamiento.search(header.getConn(), "ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo() + " AND (REL_TAR IS NULL OR REL_TAR < 0)" ,"" );
				// Actions with REL_TAR null or negative trigger checkLaaPruebasModif. When every
				// action has a related card, that check is skipped.
				if (!lTarjPropia.isEmpty()){
					checkLaaPruebasModif( pCenopePtccPermTrabajo ,header);
				}
			}


	}

}
