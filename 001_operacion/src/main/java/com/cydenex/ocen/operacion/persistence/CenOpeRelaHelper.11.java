package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaShiftRequest;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Builds the shift entries for an installation between its last recorded shift and the requested
 * one.
 */
public class CenOpeRelaHelper
{

	/**
	 * Reads the installation's last shift through the query system and does nothing when there is
	 * none. Otherwise it closes the last entry if needed, then opens and closes every intermediate
	 * shift up to the requested order of today.
	 */
	public void OpenCloseIntermediateShifts(CenOpeRqHeaderData header,
			ICenOpeRelaShiftRequest.ShiftListTurnos.ShiftList.ShiftReg insertShiftReg)
			throws ParseException, SQLException, InvalidRequest, GcgcCorruptedRegisterException, BusinessRuleException,
			GcqsQuerySystemException
		{

		Object obQueryValue[][] = new Object[1][1];
		List vecQS = null;
		Iterator iterator = null;
		Object obQueryResult[] = null;
		String strDato = null;
		String sDesTurno = null;
		String sOcupacion = null;
		java.util.Date dFecTurno = null;
		Date dFecHorReg = null;
		java.util.Date dToday = new java.util.Date();
		Date dFecHorIni = null;
		Calendar cIni = Calendar.getInstance();
		Calendar cFin = Calendar.getInstance();
		List vList = null;
		List vList2 = null;
		Vector vecPrevShift = null;
		Vector vecPrevWorkers = null;
		Vector vecPrevOcupaciones = new Vector();
		Vector vecNewShiftWorkers = new Vector();
		Vector vecShiftWorker = new Vector();
		boolean bActual = false;
		long lNumOrden = -1;
		long lNumMaxOrden = -1;
		long lNumOrdenActual = -1;
		long lDentroTurno = 0;
		long lSalida = 0;
		long lIdRelaApuntesLast = 0;
		long lIdRelaApuntesOpen = 0;
		long lIdTipoTurno = 0;
		String sDesApunte = null;
		String strMethodName = "CENOPE_MET_RELA_CALEND_ULT_TURNO";

		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date ldIni = null;
		java.util.Date ldFin = null;
		String strHora = "";
		String dateString = "";
		SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm:ss");
		java.util.Date dShiftDef = null;
		Date dFechaHoraUltTurno = null;
		// Para almacenar el turno definido.
		Calendar calAuxTurno = Calendar.getInstance();
		Calendar calAuxNow = Calendar.getInstance();
		boolean booNext = true;
		boolean booFindTurno = true;
		// Convertimos a formato común.
		dToday = sdfFormat.parse(sdfFormat.format(dToday));
		// cFin starts at the same instant as cIni, so only its hour, minute and second are changed
		// later.
		cFin.setTimeInMillis(cIni.getTimeInMillis());

		CenopeRelaTiposTurno pTipoTurno = null;
		CenopeRelaConfigTurnos pConfigTurno = null;

		CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
		CenOpeRelaUsuarioTurnoData relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();

		// The query's only parameter is the installation code as a Long.
		obQueryValue[0][0] = new Long( insertShiftReg.getCodInstalacion() );
		vecQS = CenOpeQuerySystemHelper.callQuerySystem( obQueryValue, strMethodName, header );
		if ( vecQS != null )
		{
			List queryNumberOne = (List) vecQS.get( 0 );
			iterator = queryNumberOne.iterator();
			if ( iterator.hasNext() )
			{
				obQueryResult = (Object[])iterator.next();
				// Se obtiene el ultimo turno, si no hay turnos el valor es nulo.
				if( obQueryResult[0] == null )
				{
					booFindTurno = false;
				}
				else
				{
					// Columns are the last shift date as yyyy-MM-dd, then NUM_ORDEN, the
					// inside-shift flag and the exit flag. The numbers are parsed from their text,
					// so a null value reaches Long as "null" and throws NumberFormatException.
					strDato = new String(obQueryResult[0]+"");
					//Compruebo que la fecha del último turno es igual a la cadena vacia o al null.
					//Si no es lo voy a comparar con el dia de hoy.
					if(!strDato.equals(null) && !strDato.equals(""))
					{
						dFecTurno = sdfFormat.parse( strDato );
					}
					lNumOrden = new Long(obQueryResult[1]+"").longValue();
					lDentroTurno = new Long(obQueryResult[2]+"").longValue();
					lSalida = new Long(obQueryResult[3]+"").longValue();
					pConfigTurno = CenopeRelaConfigTurnos.read( header.getConn(), insertShiftReg.getIdRelaConfigTurnos() );
					vList = CenopeRelaTiposTurno.search( header.getConn(), "ID_TIPO_TURNO = " +
							pConfigTurno.getIdTipoTurno(),"" );
					if ( !vList.isEmpty() )
					{
						pTipoTurno = (CenopeRelaTiposTurno) vList.get( 0 );
						lIdTipoTurno = pTipoTurno.getIdTipoTurno();
					}
					if ( pTipoTurno != null )
					{
						vList = CenopeRelaConfigTurnos.search( header.getConn(),
								"ID_TIPO_TURNO = " +
								pTipoTurno.getIdTipoTurno(),
								"NUM_ORDEN ASC" );
						if ( !vList.isEmpty() )
						{
							// The list is sorted by NUM_ORDEN ascending, so the last element gives
							// the highest order of the shift type.
							pConfigTurno = (CenopeRelaConfigTurnos) vList.get( vList.size() - 1 );
							lNumMaxOrden = pConfigTurno.getNumOrden();
						}
					}
				}
			}
			else
			{
				booFindTurno = false;
			}


			if(booFindTurno)
			{

				pConfigTurno = CenopeRelaConfigTurnos.read( header.getConn(),
						insertShiftReg.getIdRelaConfigTurnos() );
				lNumOrdenActual = pConfigTurno.getNumOrden();

				calAuxTurno.setTime(dFecTurno);
				// Buscamos el turno para obtener la hora de incio.
				vList2 = CenopeRelaConfigTurnos.search( header.getConn(), "ID_TIPO_TURNO = " +
					      pTipoTurno.getIdTipoTurno() +
						" AND NUM_ORDEN = " + lNumOrden, "" );
				if ( !vList2.isEmpty() )
				{
					pConfigTurno = (CenopeRelaConfigTurnos) vList2.get( 0 );
					pConfigTurno = getShiftConfig( header, "CENOPE_MET_RELA_CONFIG_TURNO",
							pConfigTurno.getIdRelaConfigTurnos(), "" );
					dShiftDef = new java.util.Date(pConfigTurno.getHorIni().getTime());
					strHora = TimeFormat.format(dShiftDef);
					// Actualizamos la hora de inicio.
					cIni.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
					cIni.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
					cIni.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

					calAuxTurno.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
					calAuxTurno.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
					calAuxTurno.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

				}
				// This is the same shift one day later. If it started before the system date,
				// booNext becomes false.
				calAuxTurno.add(Calendar.DATE, 1);
				calAuxNow.setTime(CenOpeComunHelper.getSystemDate( header ));
				// Se comprueba si el mismo turno del día siguiente ya ha empezado.
				if(calAuxTurno.compareTo(calAuxNow) < 0)
				{
					booNext = false;
				}

				// Definimos el valor maximo del turno.
				if ( dFecTurno.compareTo( dToday ) == 0 )
				{
					lNumMaxOrden = lNumOrdenActual;
				}
				else if(dFecTurno.compareTo(CenBdiDateFunctionsHelper.moveDate( dToday, 0, 0, -1, 0, 0, 0 ))== 0 && lNumOrdenActual == lNumOrden+1 && booNext)
				{
					lNumMaxOrden = lNumOrdenActual;
					lNumOrden = lNumOrden + 1;

				}
				else if ( dFecTurno.compareTo( CenBdiDateFunctionsHelper.moveDate( dToday,0,0,-1,0,0,0 ) ) == 0 && pConfigTurno != null)
				{
					// Obtenemos la hora de fin del turno.
					dShiftDef = new java.util.Date(pConfigTurno.getHorFin().getTime());
					// Convertimos a 'HH:mm:ss'
					strHora = TimeFormat.format(dShiftDef);
					cFin.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
					cFin.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
					cFin.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

					// An end hour below the start hour means the shift crosses midnight, for
					// example 22:00 to 06:00. If that shift is also the current order, it is still
					// running, so bActual keeps it from being closed below.
					if( cFin.get(Calendar.HOUR_OF_DAY) < cIni.get(Calendar.HOUR_OF_DAY) && lNumOrden == lNumOrdenActual)
					{
						// El turno se ha cerrado pero está por la mitad.
						lNumMaxOrden = lNumOrdenActual;
						bActual = true;
					}
				}


				if ( dFecTurno != null )
				{

					lIdRelaApuntesLast = findLastShift( header, insertShiftReg.getCodInstalacion() );


					//cierre de turno
					if ( lDentroTurno == 0 && lSalida == 1 )
					{
						lNumOrden = lNumOrden + 1;
					}
					else
					{
						// Otherwise the last entry is closed first, unless it is still the active
						// shift. That covers today before the current order, yesterday when not
						// bActual, and any day before yesterday.
						if ( ( dFecTurno.compareTo( dToday ) == 0 && lNumOrden< lNumOrdenActual ) ||
						     ( dFecTurno.compareTo( CenBdiDateFunctionsHelper.moveDate( dToday,0,0,-1,0,0,0 ) ) == 0 && !bActual ) ||
						     (dFecTurno.compareTo( CenBdiDateFunctionsHelper.moveDate( dToday, 0,0,-1,0,0,0 ) ) < 0) )
						{
							//signs out employees
							vecPrevShift = signOutEmployees( header, lIdRelaApuntesLast,
								insertShiftReg.getCodUsuRespSalida() );


							if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
							{
								sDesApunte = insertShiftReg.getDesApunteSal() + '\'' +
								getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + '\'';
							}
							else
							{
								sDesApunte = insertShiftReg.getDesApunteSal();
							}
							//cierra el apunte
							closeShift( header, lIdRelaApuntesLast, insertShiftReg.getCodInstalacion(), sDesApunte );
						}
						lNumOrden = lNumOrden + 1;
					}

					// Replays each remaining order of the last shift's day. Each pass opens an
					// entry, assigns the request user, sends the comments, then signs out and
					// closes the entry. It stops before the current order when the day is today.
					for ( ; lNumOrden <= lNumMaxOrden; lNumOrden++ )
					{
						vecPrevWorkers = new Vector();
						vecPrevOcupaciones = new Vector();
						// The entry time is the system date plus 1000 ms, and it is also used as
						// the workers' entry time.
						dFecHorReg = new Date(CenOpeComunHelper.getSystemDate( header ).getTime() + 1000 );

						relaApuntes = new CenOpeRelaApuntesData( insertShiftReg, header );
						relaApuntes.setFecHorApunteExtended( dFecHorReg );
						vList2 = CenopeRelaConfigTurnos.search( header.getConn(), "ID_TIPO_TURNO = " +
							lIdTipoTurno +
							" AND NUM_ORDEN = " + lNumOrden, "" );
						// If no config matches this order, pConfigTurno keeps its previous value.
						if ( !vList2.isEmpty() )
						{
							pConfigTurno = (CenopeRelaConfigTurnos) vList2.get( 0 );
						}

						// The start date is computed for the config, then converted to the server
						// time zone for the current user.
						dFecHorIni = getShiftDate( header, lIdRelaApuntesLast, pConfigTurno.getIdRelaConfigTurnos(),
						insertShiftReg.getCodInstalacion(), true );


						// Se pasa la fecha a las zonas horarias correspondientes.
						dFecHorIni = new Date( CenBdiTimeZoneHelper.getInstance().convertToServerDate( dFecHorIni, header.getUser().getId() ).getTime() );

						relaApuntes.setFecHorIniExtended( dFecHorIni );


						// On today the loop stops before anything is inserted, so the current
						// order is never opened here.
						if ( dFecTurno.compareTo( dToday ) == 0  &&  lNumOrden >= lNumOrdenActual )
						{
							break;
						}
						//opens shift
						sDesTurno = pConfigTurno.getDesTurno();
						if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
						{
							sDesApunte = insertShiftReg.getDesApunte() + '\'' +
								getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + "' " +
								sDesTurno;
						}
						else
						{
							sDesApunte = insertShiftReg.getDesApunte() + sDesTurno;
						}

						relaApuntes.setDesApunte( sDesApunte );

						lIdRelaApuntesOpen = insertRelaApuntes( header, relaApuntes );

						//insertar el nuevo usuario que tiene el turno
						vecPrevWorkers.add( insertShiftReg.getCodUsuario() );
						vecPrevOcupaciones.add( pConfigTurno.getCodOcupacion() );


						long lIdTmp = 0;
						// add the comment cotas
						for ( int j = 0; j < vecPrevWorkers.size(); j++ )
						{
							relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
							relaUsuarioTurno.setIdRelaApuntes( lIdRelaApuntesOpen );
							relaUsuarioTurno.setIdRelaConfigTurnos( pConfigTurno.getIdRelaConfigTurnos() );
							relaUsuarioTurno.setCodUsuario( (String) vecPrevWorkers.get( j ) );
							relaUsuarioTurno.setFecHorEntradaExtended( dFecHorReg );
							relaUsuarioTurno.setFecTurno( new Date( dFecTurno.getTime() ) );
							relaUsuarioTurno.setIndDentroTurno( true );
							relaUsuarioTurno.setCodOcupacion((String) vecPrevOcupaciones.get(j));
							lIdTmp = insertRelaUsuarioTurno( header, relaUsuarioTurno );
							if(lIdTmp > 0)
							{
								// Se guarda codusuario-idconfigturno-fecturno del turno creado.
								vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
								vecShiftWorker.addElement(new Long(relaUsuarioTurno.getIdRelaConfigTurnos()));
								vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());

								vecNewShiftWorkers.addElement(vecShiftWorker);
							}
						}

						if ( !vecNewShiftWorkers.isEmpty() )
						{
							 CenOpeCotaHelper.sendShiftComments( header, vecNewShiftWorkers,false );
						}
						if ( dFecTurno.compareTo( dToday ) == 0 && lNumOrden == lNumOrdenActual )
						{
							break;
						}

						//closes shift
						lIdRelaApuntesLast = lIdRelaApuntesOpen;
						//signs out employees
						vecPrevShift = signOutEmployees( header, lIdRelaApuntesLast,
							insertShiftReg.getCodUsuRespSalida() );

						if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
						{
							sDesApunte = insertShiftReg.getDesApunteSal() + '\'' +
							getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + '\'';
						}
						else
						{
							sDesApunte = insertShiftReg.getDesApunteSal();
						}

						closeShift( header, lIdRelaApuntesLast, insertShiftReg.getCodInstalacion(), sDesApunte );
					}
					// Moves to the day after the last shift. Each day up to and including today is
					// then walked using that day's calendar config list.
					dFecTurno = CenBdiDateFunctionsHelper.moveDate( dFecTurno, 0, 0, 1, 0, 0, 0 );
					vList = getConfigTurnoCalendario( header, dFecTurno, insertShiftReg.getCodInstalacion() );
					if ( !vList.isEmpty() )
					{
						//aperturas y cierres
						while ( dFecTurno.compareTo( dToday ) <= 0 )
						{
							for ( int i = 0; i < vList.size(); i++ )
							{
								vecPrevWorkers = new Vector();
								vecPrevOcupaciones = new Vector();
								pConfigTurno = (CenopeRelaConfigTurnos) vList.get( i );
								if ( dFecTurno.compareTo( dToday ) == 0 && pConfigTurno.getNumOrden() >= lNumOrdenActual )
								{
									break;
								}
								dFecHorReg = new Date(CenOpeComunHelper.getSystemDate( header ).getTime() + 1000 );
								relaApuntes = new CenOpeRelaApuntesData( insertShiftReg, header );
								relaApuntes.setFecHorApunteExtended( dFecHorReg );


								dFecHorIni = getShiftDate( header, lIdRelaApuntesLast, pConfigTurno.getIdRelaConfigTurnos(),
								insertShiftReg.getCodInstalacion(), true );


								// Se pasa la fecha a las zonas horarias correspondientes.
								dFecHorIni = new Date( CenBdiTimeZoneHelper.getInstance().convertToServerDate( dFecHorIni, header.getUser().getId() ).getTime() );

								relaApuntes.setFecHorIniExtended( dFecHorIni );

								// si la fecha del turno construido es posterior a la del registro se termina
								if ( (dFecHorIni.compareTo( dFecHorReg ) > 0 ) || ((dFecHorIni.compareTo( dToday ) >= 0 &&  pConfigTurno.getNumOrden() >= lNumOrdenActual)))
								{
									break;
								}

								//opens shift
								sDesTurno = pConfigTurno.getDesTurno();
								if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
								{
									sDesApunte = insertShiftReg.getDesApunte() + '\'' +
										getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + "' " +
										sDesTurno;
								}
								else
								{
									sDesApunte = insertShiftReg.getDesApunte() + sDesTurno;
								}

								relaApuntes.setDesApunte( sDesApunte );

								lIdRelaApuntesOpen = insertRelaApuntes( header, relaApuntes );
								//insertar el usuario que tiene el turno
								vecPrevWorkers.add( insertShiftReg.getCodUsuario() );
								vecPrevOcupaciones.add( pConfigTurno.getCodOcupacion() );


								long lIdTmp = 0;
								// add the comment cotas
								for ( int j = 0; j < vecPrevWorkers.size(); j++ )
								{
									relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
									relaUsuarioTurno.setIdRelaApuntes( lIdRelaApuntesOpen );
									relaUsuarioTurno.setIdRelaConfigTurnos( pConfigTurno.getIdRelaConfigTurnos() );

									// With this setting on, intermediate entries are recorded
									// under the requesting user's id instead of the request's user
									// code.
									if(CenOpeShared.getOpeRelaCierreTurnosIntermedios()){
										relaUsuarioTurno.setCodUsuario( new String ("") + header.getUser().getId() );
									} else {
										relaUsuarioTurno.setCodUsuario( (String) vecPrevWorkers.get( j ) );
									}

									relaUsuarioTurno.setFecHorEntradaExtended( dFecHorReg );
									relaUsuarioTurno.setFecTurno( new Date( dFecTurno.getTime() ) );
									relaUsuarioTurno.setIndDentroTurno( true );
									relaUsuarioTurno.setCodOcupacion((String) vecPrevOcupaciones.get(j));
									lIdTmp = insertRelaUsuarioTurno( header, relaUsuarioTurno );
									if(lIdTmp > 0)
									{
										// Se guarda codusuario-idconfigturno-fecturno del turno creado.
										vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
										vecShiftWorker.addElement(new Long(relaUsuarioTurno.getIdRelaConfigTurnos()));
										vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());

										vecNewShiftWorkers.addElement(vecShiftWorker);
									}
								}

								if ( !vecNewShiftWorkers.isEmpty() )
								{
									CenOpeCotaHelper.sendShiftComments( header, vecNewShiftWorkers,false );
								}

								lIdRelaApuntesLast = lIdRelaApuntesOpen;

								//signs out employees
								vecPrevShift = signOutEmployees( header, lIdRelaApuntesLast,
									insertShiftReg.getCodUsuRespSalida() );

								if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
								{
									sDesApunte = insertShiftReg.getDesApunteSal() + '\'' +
									getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + '\'';
								}
								else
								{
									sDesApunte = insertShiftReg.getDesApunteSal();
								}
								//closes shift
								closeShift( header, lIdRelaApuntesLast, insertShiftReg.getCodInstalacion(), sDesApunte );

							}
							dFecTurno = CenBdiDateFunctionsHelper.moveDate( dFecTurno, 0, 0, 1, 0, 0, 0 );
							vList = getConfigTurnoCalendario( header, dFecTurno, insertShiftReg.getCodInstalacion() );
						}
					}
				}
			}
		}
	}
	/**
	 * Gets the shift configuration of the calendar for the given date and installation.
	 *
	 * @param header CenOpeRqHeaderData
	 * @param dFecTurno java.util.Date
	 * @param strCodInstalacion String
	 *
	 * @return List
	 *
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	public List getConfigTurnoCalendario( CenOpeRqHeaderData header, java.util.Date dFecTurno,
		String strCodInstalacion ) throws SQLException, InvalidRequest
	{
		// Returns the configs, ordered by NUM_ORDEN, of the first shift type of the installation
		// that has a calendar row on the given date. If none has one, it returns the configs of
		// the default type: the last type seen with TurnoPorDefecto equal to 1, or type 0 if there
		// is none. It returns null when the installation has no shift types.
		List vResult = null;
		List vTipos = null;
		List vTurnos = null;
		long lIdTurnoPorDefecto = 0;
		boolean bFind = false;
		CenopeRelaTiposTurno pTiposTurno = null;

		vTipos = CenopeRelaTiposTurno.search( header.getConn(), "COD_NODO_ASOCIADO = '" +
			String.valueOf( strCodInstalacion ).replace( "'", "''" ) + "'", "" );

		if ( !vTipos.isEmpty() )
		{
			for ( int i = 0; i < vTipos.size() && !bFind; i++ )
			{
				pTiposTurno = (CenopeRelaTiposTurno) vTipos.get( i );
				if(pTiposTurno.getTurnoPorDefecto() == 1){
					lIdTurnoPorDefecto = pTiposTurno.getIdTipoTurno();
				}
				vTurnos = CenopeRelaTurnos.search( header.getConn(), "ID_TIPO_TURNO = " +
					pTiposTurno.getIdTipoTurno() +
					" AND FECHA = TO_DATE('" +
					CenOpeDateHelper.convertDateToString(new Date(dFecTurno.getTime()),"dd/MM/yyyy")
					 + "', 'dd/MM/yyyy')", "" );
				if ( !vTurnos.isEmpty() )
				{
					// Ends the search at the first type that has a calendar row for this date.
					bFind = true;
					//en caso de que encontremos al menos un turno, sacamos los datos del config turno y salimos del bucle.
					vResult = CenopeRelaConfigTurnos.search( header.getConn(),"ID_TIPO_TURNO = " +
						pTiposTurno.getIdTipoTurno(), "NUM_ORDEN ASC" );
				}
			}
			// Si no existe turno en el calendario devolvemos el turno por defecto.
			if(vResult == null){
				vResult = CenopeRelaConfigTurnos.search(header.getConn(),
				"ID_TIPO_TURNO = " + lIdTurnoPorDefecto, "NUM_ORDEN ASC");
			}
		}
		return vResult;
	}

}
