/*
 * Stores and tracks notes and tasks sent to users and to work shifts over a range of days, using
 * record objects that read, insert and update rows through a shared JDBC Connection. insertCota
 * writes the header row and copies its generated id back into the request data.
 * insertPeriodoDestino or insertPeriodoDestinoCalend then reads that id and adds one period row
 * per day, each with receptor rows, shift rows and an optional linked entry made through
 * CenOpeRelaHelper. readCota, resolveCota and the shift-change entry point sendShiftComments
 * advance the receptor and shift states. When no receptor is behind and no shift row of the period
 * is open, they raise the state of the period. The class holds only constants; all state travels
 * in the Connection and the CenOpeCotaData passed between the methods.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiUserData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Every member is static, so calls share nothing but the Connection and data objects they are
 * given, and the caller decides when to commit or roll back. A false or negative return here
 * leaves any rows already inserted on that connection in place.
 */
public class CenOpeCotaHelper{

	//variables utilizadas para insertar o editar las cotas
	public static String COMENTARIO = new String("C");
	/**
	 * These are task-type codes. insertRela compares getCodTipoTarea with COMENTARIO to choose the
	 * entry's state and whether it gets an end time.
	 */
	public static String TAREA = new String("T");
	/**
	 * These values are stored as ID_COTA_ESTADOS and compared with < and >, so their numeric order
	 * (NO_LEIDO 1 up to CONTESTADA 5) is part of the logic. Renumbering them would change which
	 * states count as further along.
	 */
	private static int NO_LEIDO     = 1;
	private static int LEIDO        = 2;
	private static int REALIZADA    = 3;
	private static int DESESTIMADA  = 4;
	private static int CONTESTADA   = 5;

	//--------------------------------------------------------------------------

	public static CenopeCotaReceptor existReceptorCota(Connection conn,
    long lcod)
	throws SQLException{
		 // This is a plain read by key. delCotaAgen treats a null result from the same read as a
		 // missing receptor, so callers should check for null.
		 CenopeCotaReceptor recp = CenopeCotaReceptor.read(conn,lcod);
		 return recp;
	}

	//--------------------------------------------------------------------------

	public static CenopeCotaPeriodicidadReg existPeriodicidadReg(Connection conn,
    long lcod)
	throws SQLException{
		 // This is a plain read of a period row by key, with no further checks.
		 CenopeCotaPeriodicidadReg per = CenopeCotaPeriodicidadReg.read(conn,lcod);
		 return per;
	}

	//--------------------------------------------------------------------------

	public static CenopeCotaRegistros existRegistros(Connection conn,
    long lcod)
	throws SQLException{
		 // This is a plain read of the header row by key, with no further checks.
		 CenopeCotaRegistros reg = CenopeCotaRegistros.read(conn,lcod);
		 return reg;
	}

	//--------------------------------------------------------------------------
    /**
    insert generica de una CenopeCotaRegistros
    	 */
			public static CenopeCotaRegistros insertCota(Connection conn,
            CenOpeCotaData entrada)
			throws SQLException{
				// booRet holds the result of insert; a false result makes the method return null
				// instead of the record.
				boolean booRet = false;
                CenopeCotaRegistros salida = new CenopeCotaRegistros();

				// The audit user and timestamp are copied first, so every row the class creates
				// for this note carries the same values from entrada.
				salida.setCodUsuarioAct (entrada.getCodUsuarioAct());
                salida.setFecHorActExtended(entrada.getFecHorAct());

				// Each optional text field is stored only when it is non-null and not "".
				// Otherwise the column is explicitly set to null, so an empty string never reaches
				// the table.
				if ((entrada.getCodTipoTarea() != null)&&
					(entrada.getCodTipoTarea().compareTo("") != 0)){
					salida.setCodTipoTarea(entrada.getCodTipoTarea());
				} else {
					salida.setNullCodTipoTarea();
				}

				if ((entrada.getCodNodoAsociado() != null)&&
				    (entrada.getCodNodoAsociado().compareTo("") != 0)){
					salida.setCodNodoAsociado(entrada.getCodNodoAsociado());
                } else {
					salida.setNullCodNodoAsociado();
                }
                if ((entrada.getCodActivoFisico() != null)&&
				    (entrada.getCodActivoFisico().compareTo("") != 0)){
					salida.setCodActivoFisico(entrada.getCodActivoFisico());
                } else {
					salida.setNullCodActivoFisico();
                }
                if ((entrada.getDesAsunto() != null)&&
				    (entrada.getDesAsunto().compareTo("") != 0)){
					salida.setDesAsunto(entrada.getDesAsunto());
                } else {
					salida.setNullDesAsunto();
                }
                if ((entrada.getDesDescripcion() != null)&&
				    (entrada.getDesDescripcion().compareTo("") != 0)){
					salida.setDesDescripcion(entrada.getDesDescripcion());
                } else {
					salida.setNullDesDescripcion();
                }
				if ((entrada.getCodEmisor() != null)&&
				    (entrada.getCodEmisor().compareTo("") != 0)){
					salida.setCodEmisor(entrada.getCodEmisor());
                } else {
					salida.setNullCodEmisor();
                }
                // IndEnviosPendientes is true only when the shift list exists and has at least one
                // element. For example, a null list or a list of size 0 gives false, and a list of
                // size 2 gives true.
                Vector turnos = entrada.getTurnos();
                int iTam = 0;
                if (turnos == null){
					salida.setIndEnviosPendientes(false);
                }
                else{
                    iTam = turnos.size();
                	if (iTam == 0){
						salida.setIndEnviosPendientes(false);
                    }else{
						salida.setIndEnviosPendientes(true);
                    }
                }

                // newId must come before insert so the row has its key. Later steps read that key
                // back through getIdCotaRegistros.
                salida.newId(conn);
                booRet = salida.insert(conn);
                if (booRet == false){
                	return null;
				}
                // The generated key and pending flag are written back into entrada. The period
                // inserts read entrada.getIdCotaRegistros, so this method must run before them.
                entrada.setIdCotaRegistros(
                	salida.getIdCotaRegistros());
                entrada.setIndEnviosPendientes(
                	salida.getIndEnviosPendientes());
				return salida;
	}




    //--------------------------------------------------------------------------
    /**
      Inserta un registro de periodicidad por cada dia del intervalo de la
      cota, con sus receptores, turnos y, si procede, su apunte.
     */
	 public static boolean insertPeriodoDestino(Connection conn,
    CenOpeCotaData entrada,
    CenOpeRqHeaderData data)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException{
		boolean booRet = false;
		boolean mismoDia = false;
		// The first period uses the exact start instant, including its time of day. The reference
		// is truncated to midnight only after the first pass.
		long lFecReferencia = entrada.getFechaIni().getTime();
		long lFecAux  = 0;
		int iDif = 0;
		Date dFecAux2 = new Date(lFecReferencia);
		long lIdRelaApuntes = 0;
		int iDias = 0;
		// Both calendars are cut to midnight only to find out whether start and end fall on the
		// same calendar day. The loop itself still compares against the untruncated end.
		Calendar calIni = Calendar.getInstance();
 		Calendar calFin = Calendar.getInstance();

        calIni.setTime(entrada.getFechaIni());
        calFin.setTime(entrada.getFechaFin());

		calIni.set(  Calendar.HOUR_OF_DAY,0);
 		calIni.set(  Calendar.MINUTE,0);
 		calIni.set(  Calendar.SECOND,0);
 		calIni.set(  Calendar.MILLISECOND,0);
 		calFin.set(  Calendar.HOUR_OF_DAY,0);
 		calFin.set(  Calendar.MINUTE,0);
 		calFin.set(  Calendar.SECOND,0);
 		calFin.set(  Calendar.MILLISECOND,0);

        // mismoDia forces one pass when start and end are on the same day. Without it, an end time
        // earlier than the start time on that day (for example 10:00 to 08:00) would insert no
        // period.
        if (calIni.compareTo(calFin) == 0){
			mismoDia =true;
		}

		// Trace: start 10 Mar 14:30 and end 12 Mar 09:00 give periods at 10 Mar 14:30, 11 Mar
		// 00:00 and 12 Mar 00:00. The next step, 13 Mar 00:00, is past the end and stops the loop,
		// so three periods are inserted.
		while ((mismoDia == true)||
		       (dFecAux2.compareTo(entrada.getFechaFin()) <= 0)){

		       	if (mismoDia == true){
					mismoDia = false;
				}

                CenopeCotaPeriodicidadReg period = new CenopeCotaPeriodicidadReg();

				period.setCodUsuarioAct (entrada.getCodUsuarioAct());
            	period.setFecHorActExtended(entrada.getFecHorAct());
            	period.setIdCotaRegistros(entrada.getIdCotaRegistros());
				period.setFecHorEnvioTs(new Timestamp(dFecAux2.getTime()));
                period.setIndRelatorio(entrada.getIndRelatorio());
				// The key is generated before insertRela because the entry stores the period key
				// as its auxiliary id, even though the period row is inserted later.
				period.newId(conn);
				period.setIdCotaEstados(
					CenOpeCotaHelper.NO_LEIDO);

				// When a report entry is wanted, it is created first so the period row can store
				// its id. A non-positive id ends the method with false.
				if (entrada.getIndRelatorio() == true){
					lIdRelaApuntes = insertRela(
						entrada, data, dFecAux2, period.getIdCotaPeriodicidadReg());
					if (lIdRelaApuntes <= 0){
						return false;
					}
					// entrada.setIdRelaApuntes is overwritten on each day, so after the loop it
					// holds the id from the last day.
					entrada.setIdRelaApuntes(lIdRelaApuntes);
					period.setIdRelaApuntes(
						lIdRelaApuntes);
				}

                // The period must be inserted before its receptors and shift rows, because they
                // reference its key.
                booRet = period.insert(conn);
				if (booRet == false){
					return false;
				}

				booRet = insertUsuariosDestino(conn, entrada,
					period);
				if (booRet == false){
					return false;
				}
				// iDias is passed as the flag, so only the first day (iDias 0) checks whether a
				// shift has already ended before the send time.
				booRet = insertTurnosDestino(conn, entrada,
					period, iDias, data);
				if (booRet == false){
					return false;
				}
				// The reference is moved to midnight once, after the first day. Every later day is
				// then midnight plus iDias times 86,400,000 ms.
				if (iDias == 0){
					lFecReferencia =
						SQLLanguageHelper.simpleDateWithoutTime(new Date(lFecReferencia)).getTime();
                }
				iDias++;
				lFecAux = (86400000L * iDias);
				dFecAux2 = new Date(lFecReferencia + lFecAux);
		}
		return true;
	}

    //--------------------------------------------------------------------------
    /**
      Inserta, para cada turno del calendario, un registro de periodicidad por
      cada dia de su intervalo, con sus receptores, turno y, si procede, apunte.
     */
	 public static boolean insertPeriodoDestinoCalend(Connection conn,
    CenOpeCotaData entrada,
    CenOpeRqHeaderData data)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException{
		// Same day-by-day expansion as insertPeriodoDestino, but the date range comes from each
		// shift in entrada.getTurnos. Those elements must be of type _TurnoDestinoCalend.
		boolean booRet = false;
		boolean mismoDia = false;
		long lFecReferencia;
		long lFecAux  = 0;
		long lIdRelaApuntes = 0;
		int iDias = 0;
        Date dFecAux2;
		CenopeCotaPeriodicidadReg period;

		Vector vecTurnos = new Vector();
		CenOpeCotaData._TurnoDestinoCalend turnodest = new CenOpeCotaData._TurnoDestinoCalend();

		vecTurnos = entrada.getTurnos();

		for(int i=0;i<vecTurnos.size();i++)
		{

			// The day counter restarts for each shift. This means each shift's first day gets the
			// end-before-send check and starts at its own exact start instant.
			iDias = 0;
			turnodest = (CenOpeCotaData._TurnoDestinoCalend)vecTurnos.get(i);
			lFecReferencia = turnodest.getFechaIni().getTime();
			dFecAux2 = new Date(lFecReferencia);
			Calendar calIni = Calendar.getInstance();
	 		Calendar calFin = Calendar.getInstance();

		    calIni.setTime(turnodest.getFechaIni());
		    calFin.setTime(turnodest.getFechaFin());

			calIni.set(  Calendar.HOUR_OF_DAY,0);
	 		calIni.set(  Calendar.MINUTE,0);
	 		calIni.set(  Calendar.SECOND,0);
	 		calIni.set(  Calendar.MILLISECOND,0);
	 		calFin.set(  Calendar.HOUR_OF_DAY,0);
	 		calFin.set(  Calendar.MINUTE,0);
	 		calFin.set(  Calendar.SECOND,0);
	 		calFin.set(  Calendar.MILLISECOND,0);

	        // mismoDia is declared outside the shift loop but is cleared on the first pass. Each
	        // shift whose start and end share a day therefore gets exactly its forced first pass.
	        if (calIni.compareTo(calFin) == 0){

	           mismoDia =true;
	        }

			while ((mismoDia == true )||
					(dFecAux2.compareTo(turnodest.getFechaFin()) <= 0)){

					 if (mismoDia == true){
						mismoDia = false;
					}

		            period = new CenopeCotaPeriodicidadReg();

					period.setCodUsuarioAct (entrada.getCodUsuarioAct());
					period.setFecHorActExtended(entrada.getFecHorAct());
					period.setIdCotaRegistros(entrada.getIdCotaRegistros());
					// The send time of each period is the current day of this shift's range, not
					// of the overall range of the note.
					period.setFecHorEnvioTs(new Timestamp(dFecAux2.getTime()));
		            period.setIndRelatorio(entrada.getIndRelatorio());
					period.newId(conn);
					period.setIdCotaEstados(
						CenOpeCotaHelper.NO_LEIDO);

					if (entrada.getIndRelatorio() == true){
						lIdRelaApuntes = insertRela(
							entrada, data, dFecAux2, period.getIdCotaPeriodicidadReg());
						if (lIdRelaApuntes <= 0){
							return false;
						}
						entrada.setIdRelaApuntes(lIdRelaApuntes);
						period.setIdRelaApuntes(
							lIdRelaApuntes);
					}

		            booRet = period.insert(conn);
					if (booRet == false){
						return false;
					}
					booRet = insertUsuariosDestino(conn, entrada,
						period);
					if (booRet == false){
						return false;
					}
					// Only this shift's id and responsible flag go into the shift row. Any false
					// result, from this call or from the steps before it, ends the whole method
					// with false.
					booRet = insertTurnosDestinoCalend(conn, entrada,
						period, iDias, data, turnodest.getIdRelaConfigTurnos(),turnodest.getIndRespTurno());
					if (booRet == false){
						return false;
					}
					// This follows the same midnight reset as the non-calendar version, applied
					// per shift. Example: shift from 5 Mar 22:00 to 6 Mar 06:00 gives periods at 5
					// Mar 22:00 and 6 Mar 00:00.
					if (iDias == 0){
						lFecReferencia =
							SQLLanguageHelper.simpleDateWithoutTime(new Date(lFecReferencia)).getTime();
	                }
					iDias++;
					lFecAux = (86400000L * iDias);
					dFecAux2 = new Date(lFecReferencia + lFecAux);
					}
			}
			return true;
	}


	//--------------------------------------------------------------------------
	/**
      Crea un CenopeCotaReceptor por cada uno de los usuarios (o miembros de
      sus grupos) seleccionados como receptores del periodo.
     */

	private static boolean insertUsuariosDestino(Connection conn,
		CenOpeCotaData entrada,
		CenopeCotaPeriodicidadReg period)
    throws SQLException, GcqsQuerySystemException, CenBusinessRuleException{
    	// Returns false when there is no user list or when any receptor insert fails.
    	boolean booRet = false;
    	Vector vRes = null;
    	CenopeCotaReceptor recept = null;
    	Vector usuarios = entrada.getUsuarios();
        int iTam = 0;

        if (usuarios == null){
			return false;
        }
        else{
            iTam = usuarios.size();
            // An empty user list combined with a positive IndTodosUsuarios is expanded into every
            // user returned by CenBdiUserHelper. The lookup used depends on whether getOcensyp
            // equals "S".
            if ((iTam == 0)&&(entrada.getIndTodosUsuarios() > 0)){
                String nombre = null;
                Vector vUsuarios = null;
				CenBdiUserData dataUser = new CenBdiUserData();

                dataUser.setUser(entrada.getUser());
      			dataUser.setCountry(entrada.getCountry());
      			dataUser.setLanguage(entrada.getLanguage());
      			dataUser.setProfile(entrada.getProfile());
      			// The company indicator is passed to the user lookup as the flag "N" (false) or
      			// "S" (true).
      			if (entrada.getIndCompany() == false)
      				dataUser.setFlag("N");
	  			else
	  				dataUser.setFlag("S");
	  			dataUser.setAccion("ue_recibir_cota");
	  			dataUser.setNodo(entrada.getCodNodoAsociado());
	  			dataUser.setPanel("pan_u_alta_cota");

	  			if ((entrada.getOcensyp() != null) &&
	  				(!entrada.getOcensyp().equals("")) &&
	  				(entrada.getOcensyp().equals("S")))
	  			{
	  				vRes = CenBdiUserHelper.getUsers_SYP(conn, dataUser, entrada.getEntrada());
	  			}
	  			else
	  			{
	  				vRes = CenBdiUserHelper.getUsersN_S(conn, dataUser);
	  			}

	  			int iContUsers = 0;
	  			if (vRes!=null)
					iContUsers = vRes.size();

				// Each returned element is cast to Long and turned into its decimal text. For
				// example, 42 becomes receptor code "42", marked as not a shift user.
				for (int d = 0; d < iContUsers; d++) {
	  				CenOpeCotaData._UsuarioDestino usu = new CenOpeCotaData._UsuarioDestino();
					nombre = new String("");
	  				nombre = nombre + ( (Long) vRes.elementAt(d)).longValue();
	  				usu.setCodReceptor(nombre);
	  				usu.setIndUsuTurno(0);
	  				// New users are appended to the vector that entrada.getUsuarios returned. iTam
	  				// is then re-read so the loop below covers them.
	  				usuarios.addElement(usu);
	  			}
				iTam = usuarios.size();
			}



            // This map lists user ids already given a receptor through a group during this call,
            // so a member shared by several groups gets only one row. Receptors added directly in
            // the else branch are not entered in it.
            Hashtable htUsuarios = new Hashtable();

			for (int a=0;a<iTam;a++){
                recept = new CenopeCotaReceptor();
                CenOpeCotaData._UsuarioDestino usu =
                    (CenOpeCotaData._UsuarioDestino)
                    usuarios.elementAt(a);

	             // The receptor code must parse as a long; new Long throws NumberFormatException
	             // for text such as "abc".
	             long lCodReceptor = new Long(usu.getCodReceptor()).longValue();
				CenopeCotaUsuarioGrupo refCotaUsuGrupo = null;
				// Looks up the group memberships of this user. The where clause is built from the
				// numeric id only.
				Vector vGrupos = CenopeCotaUsuarioGrupo.search(conn, "id_usuario = " +
				lCodReceptor, "");

				// A user who belongs to any group is replaced by every member of each of those
				// groups that has a positive id. A user with no group rows gets a single receptor
				// row under their own code.
				if ((vGrupos != null) && (vGrupos.size() > 0)){
                    int iGrupos = vGrupos.size();

					for (int iNumGrupo = 0; iNumGrupo < iGrupos; iNumGrupo++)
					{
						refCotaUsuGrupo = (CenopeCotaUsuarioGrupo)vGrupos.elementAt(iNumGrupo);
						if ((refCotaUsuGrupo != null) && (refCotaUsuGrupo.getIdGrupo() > 0))
						{
							Vector vUsuarios = CenopeCotaUsuarioGrupo.search(
							conn, "id_grupo = "+refCotaUsuGrupo.getIdGrupo(), "");

						    if ((vUsuarios != null) && (vUsuarios.size() > 0)){
		                        int iUsuarios = vUsuarios.size();
		                        for(int i=0;i<iUsuarios;i++){
									refCotaUsuGrupo = (CenopeCotaUsuarioGrupo)vUsuarios.elementAt(i);
							        // Each member id is checked against the map before insertion.
							        // Example: groups 7 and 9 both containing user 15 give one row
							        // for 15.
							        if (htUsuarios.containsKey(new Long(refCotaUsuGrupo.getIdUsuario())) == false){

		                                htUsuarios.put(new Long(refCotaUsuGrupo.getIdUsuario()),
		                                			   new Long(refCotaUsuGrupo.getIdUsuario()));

										CenopeCotaReceptor refRecepGrupo = new CenopeCotaReceptor();
						                refRecepGrupo.setCodUsuarioAct (entrada.getCodUsuarioAct());
                						refRecepGrupo.setFecHorActExtended(entrada.getFecHorAct());
										refRecepGrupo.setIdCotaPeriodicidadReg(
						                    period.getIdCotaPeriodicidadReg());
										refRecepGrupo.setCodReceptor(
					    					String.valueOf(refCotaUsuGrupo.getIdUsuario()));
						                refRecepGrupo.setIdCotaEstados(
						                    CenOpeCotaHelper.NO_LEIDO);
						                refRecepGrupo.setNullDesRealizacion();
					    	            refRecepGrupo.setNullFecHorRealizacionTs();
					    	            refRecepGrupo.setNullFecHorLecturaTs();

										// The shift flag and shift id of each group member come
										// from the originating user entry, not from the member.
										if (usu.getIndUsuTurno() > 0)
											refRecepGrupo.setIndUsuTurno(true);
										else
											refRecepGrupo.setIndUsuTurno(false);

										refRecepGrupo.setIndAgenda(true);

								        // In the group branch, the shift id is stored only when
								        // IndUsuTurno is positive.
								        if (usu.getIndUsuTurno() > 0){
				            			    refRecepGrupo.setIdRelaConfigTurnos(usu.
				            			    	getIdRelaConfigTurnos());
				                        } else {
				                            refRecepGrupo.setNullIdRelaConfigTurnos();
				                        }

					    	            refRecepGrupo.newId(conn);
					            	    booRet = refRecepGrupo.insert(conn);
					                	if (booRet == false){
											return false;
										}
						            }
					            }
					        }
					    }
                    }
                }else{
					CenopeCotaReceptor refRecepGrupo = new CenopeCotaReceptor();
					refRecepGrupo.setCodUsuarioAct (entrada.getCodUsuarioAct());
                	refRecepGrupo.setFecHorActExtended(entrada.getFecHorAct());
					refRecepGrupo.setIdCotaPeriodicidadReg(
                	    period.getIdCotaPeriodicidadReg());
					refRecepGrupo.setCodReceptor(usu.getCodReceptor());
                	refRecepGrupo.setIdCotaEstados(
                	    CenOpeCotaHelper.NO_LEIDO);
	                refRecepGrupo.setNullDesRealizacion();
    	            refRecepGrupo.setNullFecHorRealizacionTs();
    	            refRecepGrupo.setNullFecHorLecturaTs();

			        if (usu.getIndUsuTurno() > 0)
						refRecepGrupo.setIndUsuTurno(true);
					else
						refRecepGrupo.setIndUsuTurno(false);
					refRecepGrupo.setIndAgenda(true);

		            // In the direct branch, the shift id is stored whenever it is positive,
		            // whatever IndUsuTurno holds.
		            if (usu.getIdRelaConfigTurnos() > 0){
        			    refRecepGrupo.setIdRelaConfigTurnos(usu.
        			    	getIdRelaConfigTurnos());
                    } else {
                        refRecepGrupo.setNullIdRelaConfigTurnos();
                    }

    	            refRecepGrupo.newId(conn);

	                booRet = refRecepGrupo.insert(conn);
	                if (booRet == false){
		    			return false;
					}
            	}
            }
        }
		return true;
	}

	//--------------------------------------------------------------------------
	/**
      Crea un CenopeCotaTurnos por cada uno de los turnos y nodos
      a los que se pretende enviar la cota.
     */
	private static boolean insertTurnosDestino(Connection conn,
		CenOpeCotaData entrada,
		CenopeCotaPeriodicidadReg period,
		int iFlag,
		CenOpeRqHeaderData data)
    throws SQLException, BusinessRuleException, GcqsQuerySystemException
	{
    	boolean booRet = false;
    	CenopeCotaTurnos turno = null;
    	// A null shift list returns false before any row is written; an empty list writes nothing
    	// and returns true.
    	Vector turnos = entrada.getTurnos();
        int iTam = 0;
        if (turnos == null){
			return false;
        }
        iTam = turnos.size();

        // The node ids are fetched once per period and combined with every shift. For example, 2
        // shifts and 3 nodes give 6 shift rows for the day.
        Vector vListaIds = getListaIds(conn, entrada.getIndCompany(),
        	entrada.getIdCompany(), entrada.getIdModule(), entrada.getCodNodoAsociado(), data);

        for( int a=0 ; a<iTam ; a++){
    		if (vListaIds != null && vListaIds.size() > 0){
    			for (int u = 0; u < vListaIds.size(); u++){
                    turno = new CenopeCotaTurnos();
                    CenOpeCotaData._TurnoDestino tur =
                        (CenOpeCotaData._TurnoDestino)
                        turnos.elementAt(a);

					// On the first day, a shift that ends before the send time is skipped for this
					// node. The check repeats for each node with the same result.
					if (iFlag == 0){
						if (saltaTurno(conn,tur,period.getFecHorEnvioTs(),data) == true){
							continue;
						}
					}

                    turno.setIdRelaConfigTurnos(
                        tur.getIdRelaConfigTurnos());
                    if (tur.getIndRespTurno() > 0){
				        turno.setIndRespTurno(true);
                    } else {
				        turno.setIndRespTurno(false);
                    }

                    turno.setCodUsuarioAct(
                        entrada.getCodUsuarioAct());
	                turno.setFecHorActExtended(
	                    entrada.getFecHorAct());
    	            turno.setIdCotaPeriodicidadReg(
        	            period.getIdCotaPeriodicidadReg());
                    turno.setFecHorTurnoTs(period.getFecHorEnvioTs());
					turno.setIndContestado(false);
					// Each row carries one node id from getListaIds, which holds them as strings.
					turno.setCodNodoAsociado((String)vListaIds.elementAt(u));

                    turno.setIdCotaEstados(NO_LEIDO);
                    turno.setIndTurnoCerrado(false);
                    turno.newId(conn);
                    booRet = turno.insert(conn);
                	if (booRet == false){
						return false;
					}
                }
            }
        }
        return true;
	}

	//--------------------------------------------------------------------------
	/**
      Crea el CenopeCotaTurnos del turno de calendario
      al que se pretende enviar la cota.
     */
	private static boolean insertTurnosDestinoCalend(Connection conn,
		CenOpeCotaData entrada,
		CenopeCotaPeriodicidadReg period,
		int iFlag,
		CenOpeRqHeaderData data,
		long lIdRelaConfigturnos,
		long lIndRespTurno)
    throws SQLException, BusinessRuleException, GcqsQuerySystemException
	{
    	boolean booRet = false;
    	CenopeCotaTurnos turno = null;
    	// The shift list is only checked for null here; the shift id and responsible flag come
    	// from the arguments.
    	Vector turnos = entrada.getTurnos();
        if (turnos == null){
			return false;
        }

		turno = new CenopeCotaTurnos();
		// On the first day, a shift that already ended before the send time makes this method
		// return false without inserting.
		if (iFlag == 0){
			if (saltaTurnoCalend(conn,lIdRelaConfigturnos,
				period.getFecHorEnvioTs(),data) == true){
				return false;
			}
		}

			turno.setIdRelaConfigTurnos(lIdRelaConfigturnos);
			if (lIndRespTurno > 0){
			    turno.setIndRespTurno(true);
            } else {
			    turno.setIndRespTurno(false);
            }
            turno.setCodUsuarioAct(
            	entrada.getCodUsuarioAct());
            turno.setFecHorActExtended(
            	entrada.getFecHorAct());
            turno.setIdCotaPeriodicidadReg(
            	period.getIdCotaPeriodicidadReg());
            turno.setFecHorTurnoTs(period.getFecHorEnvioTs());
			turno.setIndContestado(false);
			// The node is the note's own associated node, not a list from getListaIds as in
			// insertTurnosDestino.
			turno.setCodNodoAsociado(entrada.getCodNodoAsociado());

            turno.setIdCotaEstados(NO_LEIDO);
            turno.setIndTurnoCerrado(false);
            turno.newId(conn);
            booRet = turno.insert(conn);
            if (booRet == false){
				return false;
			}

        return true;
	}

	//--------------------------------------------------------------------------
    /**
		Actualiza el estado de lectura de un receptor de la cota y, si todos
		los receptores y turnos lo alcanzan, el del periodo.
	*/

	public static long readCota(Connection conn,
		CenOpeCotaData entrada,
		CenopeCotaReceptor recp)
	throws GcgcCorruptedRegisterException, SQLException{
		boolean booRet = false;
		Vector usuarios = null;
		Vector vturnos = null;
		CenopeCotaTurnos turno = null;
		String where = null;

		// The period is read before any update so its state can be compared with the new one at
		// the end.
		CenopeCotaPeriodicidadReg per =
			CenopeCotaPeriodicidadReg.read(conn,
				recp.getIdCotaPeriodicidadReg());

		// A receptor that belongs to a shift takes the state of its shift row when that state is
		// further along. For example, a requested LEIDO (2) with shift state REALIZADA (3) becomes
		// 3, and the receptor's lock is kept.
		if (recp.getIndUsuTurno() == true){
			where = new String("ID_COTA_PERIODICIDAD_REG = ");
			where = where + recp.getIdCotaPeriodicidadReg()
			+ " AND ID_RELA_CONFIG_TURNOS = "+
			 recp.getIdRelaConfigTurnos()+"";
			vturnos =
				CenopeCotaTurnos.search(conn, where,"");

			// A shift receptor with no matching shift row makes the method return -1 before
			// anything is updated.
			if (vturnos == null){
				return -1;
			} else{
				if (vturnos.size() <=  0){
					return -1;
				}
			}
			turno = (CenopeCotaTurnos) vturnos.elementAt(0);
            if (turno.getIdCotaEstados() > entrada.getIdCotaEstados()){
				entrada.setIdCotaEstados(
					turno.getIdCotaEstados());
				entrada.setOptimistLock(
					recp.getOptimistLock());
			}
		}

		recp.setIdCotaEstados(
			entrada.getIdCotaEstados());
        recp.setCodUsuarioAct(
        	entrada.getCodUsuarioAct());
        recp.setFecHorActExtended(
        	entrada.getFecHorAct());

		// The lock value from entrada goes into the update; a false from update is reported as -1.
		recp.setOptimistLock(
			entrada.getOptimistLock());
		// Only opcion 1 stamps the read time, using the action time from entrada.
		if (entrada.getOpcion() ==  1){
	        recp.setFecHorLecturaTs(new Timestamp(
	            entrada.getFecHorAct().getTime()));
	    }
		booRet = recp.update(conn);

		if (booRet == false){
			return -1;
		}

		where = new String("ID_COTA_PERIODICIDAD_REG = ");
		where = where + recp.getIdCotaPeriodicidadReg()
		+" AND ID_COTA_ESTADOS < " +
			entrada.getIdCotaEstados();

		// Counts receptors of the same period still below the new state. Only when none are below
		// and no shift row of the period is open is the period state raised, and it is never
		// lowered.
		long lResul =
			CenopeCotaReceptor.countByCriteria(conn, where);

		if (lResul == 0){
			where = new String("ID_COTA_PERIODICIDAD_REG = ");
			where = where + recp.getIdCotaPeriodicidadReg()
			+" AND IND_TURNO_CERRADO = 0";
			long lTurnos =
				CenopeCotaTurnos.countByCriteria(conn, where);
			if (lTurnos == 0){
				if (per.getIdCotaEstados() < entrada.getIdCotaEstados()){
					per.setIdCotaEstados(entrada.getIdCotaEstados());
					per.setCodUsuarioAct(
                		entrada.getCodUsuarioAct());
                	per.setFecHorActExtended(
                		entrada.getFecHorAct());
					booRet = per.update(conn);
					if (booRet == false){
						return -1;
					}
				}
			}
		}
		// Returns the receptor's lock as it stands after the update. -1 means the update or the
		// shift lookup failed.
		return recp.getOptimistLock();
	}


    //--------------------------------------------------------------------------

	public static boolean resolveCota(Connection conn,
		CenOpeCotaData entrada,
		CenopeCotaReceptor recp,
		CenOpeRqHeaderData data
		)
	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,
	BusinessRuleException, InvalidRequest{
		boolean booRet = false;
		long lTurno = 0;
		Vector usuarios = null;
		Vector destinatarios = null;
		CenopeCotaTurnos turno = null;
		Vector vturnos = null;

		// A realization time later than the action time is rejected with false before anything is
		// written.
		if (entrada.getFecHorRealizacionTs().compareTo(
			entrada.getFecHorActTs()) > 0){
				return false;
		}

		String where = null;

		long lResul = 0;

		// A shift receptor resolves on behalf of its shift. When the shift calendar is active, the
		// shift id is taken from the receptor even if it is not flagged as a shift user.
		if (recp.getIndUsuTurno()){
			lTurno = recp.getIdRelaConfigTurnos();
		}

		recp.setIdCotaEstados(
			entrada.getIdCotaEstados());
        recp.setCodUsuarioAct(
        	entrada.getCodUsuarioAct());
        recp.setFecHorActExtended(
        	entrada.getFecHorAct());

		// The realization text and time are overwritten only when provided, so resolving without
		// them keeps the earlier values.
		if ((entrada.getDesRealizacion() != null)&&
			(entrada.getDesRealizacion().compareTo("") != 0)){
			recp.setDesRealizacion(
				entrada.getDesRealizacion());
		}

		if (entrada.getFecHorRealizacionTs() != null){
			recp.setFecHorRealizacionTs(
				entrada.getFecHorRealizacionTs());
		}

		recp.setOptimistLock(
			entrada.getOptimistLock());
		booRet = recp.update(conn);

		if (booRet == false){
			return false;
		}
		if (CenOpeShared.getActivoCalendarioTurnos()){

			lTurno = recp.getIdRelaConfigTurnos();
		}
		if (lTurno > 0){

			where = new String("ID_COTA_PERIODICIDAD_REG = ");
			where = where + recp.getIdCotaPeriodicidadReg()
			+" AND ID_RELA_CONFIG_TURNOS = "+ lTurno + "";
			vturnos =
				CenopeCotaTurnos.search(conn, where, "");

			if (vturnos == null){
				return false;
			} else{
				if (vturnos.size() <= 0) {
					return false;
				} else {
					turno = (CenopeCotaTurnos)vturnos.elementAt(0);
                	if (turno == null) return false;

					// When the shift row is marked responsible, every other receptor of the same
					// period and shift is updated. The receptor code is quoted with sqlLiteral to
					// exclude this receptor from the query.
					if (turno.getIndRespTurno() == true){

						where = new String("ID_COTA_PERIODICIDAD_REG = ");
						where = where + recp.getIdCotaPeriodicidadReg()
						+" AND ID_RELA_CONFIG_TURNOS = "+ lTurno
						+" AND COD_RECEPTOR != "+
							sqlLiteral(recp.getCodReceptor());

						CenopeCotaReceptor receptor_r = null;
						destinatarios = CenopeCotaReceptor.search(conn, where, "");

					    lResul = 0;
					    if (destinatarios != null){
				        	lResul = destinatarios.size();
						}
					    for (int is =0; is < lResul; is++){
				        	receptor_r = (CenopeCotaReceptor)
				            destinatarios.elementAt(is);

							// Only receptors that are in LEIDO take the new state. All of them get
							// the realization text and time.
							if (receptor_r.getIdCotaEstados() ==
								LEIDO){
								receptor_r.setIdCotaEstados(
									entrada.getIdCotaEstados());
							}

					        receptor_r.setCodUsuarioAct(
					        	entrada.getCodUsuarioAct());
					        receptor_r.setFecHorActExtended(
					        	entrada.getFecHorAct());

							if ((entrada.getDesRealizacion() != null)&&
								(entrada.getDesRealizacion().compareTo("") != 0)){
								receptor_r.setDesRealizacion(
									entrada.getDesRealizacion());
							}

							if (entrada.getFecHorRealizacionTs() != null){
								receptor_r.setFecHorRealizacionTs(
									entrada.getFecHorRealizacionTs());
							}
							booRet = receptor_r.update(conn);

							if (booRet == false){
								return false;
							}
				    	}
						// The shift row is marked as answered and given the new state.
						turno.setIndContestado(true);
						turno.setIdCotaEstados(entrada.getIdCotaEstados());
						turno.update(conn);
					}
				}
			}
		}
		where = new String("ID_COTA_PERIODICIDAD_REG = ");
		where = where + recp.getIdCotaPeriodicidadReg()
		+" AND ID_COTA_ESTADOS < " + REALIZADA;

		// The period closes only when no receptor is below REALIZADA and no shift row is still
		// open.
		lResul =
			CenopeCotaReceptor.countByCriteria(conn, where);

		if (lResul == 0){
			where = new String("ID_COTA_PERIODICIDAD_REG = ");
			where = where + recp.getIdCotaPeriodicidadReg()
			+" AND IND_TURNO_CERRADO = 0";
			long lTurnos =
				CenopeCotaTurnos.countByCriteria(conn, where);
			if (lTurnos == 0){
				CenopeCotaPeriodicidadReg per =
					CenopeCotaPeriodicidadReg.read(conn, recp.
						getIdCotaPeriodicidadReg());

				// The period is set to CONTESTADA whenever its state differs from the requested
				// one, not just when it is lower. The report entry is then updated when the period
				// has one.
				if (per.getIdCotaEstados() !=
					entrada.getIdCotaEstados()){
					per.setIdCotaEstados(CONTESTADA);
					per.setCodUsuarioAct(
						entrada.getCodUsuarioAct());
					per.setFecHorActExtended(
						entrada.getFecHorAct());
					booRet = per.update(conn);
					if (booRet == false){
						return false;
					}

					if (per.getIndRelatorio()){
						booRet = updateRela(data,
							per.getIdRelaApuntes());
					}
					// booRet still holds the true from per.update when the period has no report
					// entry, so this check passes.
					if (booRet == false){
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Same flow as resolveCota, with two differences. The shared resolution spreads when the shift
	 * row is not responsible, and the period update depends only on the receptor count.
	 */
	public static boolean resolveCotaCalend(Connection conn,
		CenOpeCotaData entrada,
		CenopeCotaReceptor recp,
		CenOpeRqHeaderData data
		)
	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,
	BusinessRuleException, InvalidRequest{
		boolean booRet = false;
		long lTurno = 0;
		Vector usuarios = null;
		Vector destinatarios = null;
		CenopeCotaTurnos turno = null;
		Vector vturnos = null;

		// Here the realization time is compared with the action date converted to a Timestamp,
		// rather than with getFecHorActTs.
		if (entrada.getFecHorRealizacionTs().compareTo(
			new Timestamp(entrada.getFecHorAct().getTime())) > 0){
				return false;
		}

		String where = null;

		long lResul = 0;

		if (recp.getIndUsuTurno()){
			lTurno = recp.getIdRelaConfigTurnos();
		}

		recp.setIdCotaEstados(
			entrada.getIdCotaEstados());
        recp.setCodUsuarioAct(
        	entrada.getCodUsuarioAct());
        recp.setFecHorActExtended(
        	entrada.getFecHorAct());

		if ((entrada.getDesRealizacion() != null)&&
			(entrada.getDesRealizacion().compareTo("") != 0)){
			recp.setDesRealizacion(
				entrada.getDesRealizacion());
		}

		if (entrada.getFecHorRealizacionTs() != null){
			recp.setFecHorRealizacionTs(
				entrada.getFecHorRealizacionTs());
		}

		recp.setOptimistLock(
			entrada.getOptimistLock());
		booRet = recp.update(conn);

		if (booRet == false){
			return false;
		}
		if (CenOpeShared.getActivoCalendarioTurnos()){

			lTurno = recp.getIdRelaConfigTurnos();
		}
		if (lTurno > 0){

			where = new String("ID_COTA_PERIODICIDAD_REG = ");
			where = where + recp.getIdCotaPeriodicidadReg()
			+" AND ID_RELA_CONFIG_TURNOS = "+ lTurno + "";
			vturnos =
				CenopeCotaTurnos.search(conn, where, "");

			if (vturnos == null){
				return false;
			} else{
				if (vturnos.size() <= 0) {
					return false;
				} else {
					turno = (CenopeCotaTurnos)vturnos.elementAt(0);
                	if (turno == null) return false;

					// This branch is the reverse of resolveCota. Other receptors of the shift are
					// updated when IndRespTurno is false.
					if (turno.getIndRespTurno() == false){

						where = new String("ID_COTA_PERIODICIDAD_REG = ");
						where = where + recp.getIdCotaPeriodicidadReg()
						+" AND ID_RELA_CONFIG_TURNOS = "+ lTurno
						+" AND COD_RECEPTOR != "+
							sqlLiteral(recp.getCodReceptor());

						CenopeCotaReceptor receptor_r = null;
						destinatarios = CenopeCotaReceptor.search(conn, where, "");

					    lResul = 0;
					    if (destinatarios != null){
				        	lResul = destinatarios.size();
						}
					    for (int is =0; is < lResul; is++){
				        	receptor_r = (CenopeCotaReceptor)
				            destinatarios.elementAt(is);

							if (receptor_r.getIdCotaEstados() ==
								LEIDO){
								receptor_r.setIdCotaEstados(
									entrada.getIdCotaEstados());
							}

					        receptor_r.setCodUsuarioAct(
					        	entrada.getCodUsuarioAct());
					        receptor_r.setFecHorActExtended(
					        	entrada.getFecHorAct());

							if ((entrada.getDesRealizacion() != null)&&
								(entrada.getDesRealizacion().compareTo("") != 0)){
								receptor_r.setDesRealizacion(
									entrada.getDesRealizacion());
							}

							if (entrada.getFecHorRealizacionTs() != null){
								receptor_r.setFecHorRealizacionTs(
									entrada.getFecHorRealizacionTs());
							}
							booRet = receptor_r.update(conn);

							if (booRet == false){
								return false;
							}
				    	}
						turno.setIndContestado(true);
						turno.setIdCotaEstados(entrada.getIdCotaEstados());
						turno.update(conn);
					}
				}
			}
		}
		where = new String("ID_COTA_PERIODICIDAD_REG = ");
		where = where + recp.getIdCotaPeriodicidadReg()
		+" AND ID_COTA_ESTADOS < " + REALIZADA;

		lResul =
			CenopeCotaReceptor.countByCriteria(conn, where);

		if (lResul == 0){
			where = new String("ID_COTA_PERIODICIDAD_REG = ");
			where = where + recp.getIdCotaPeriodicidadReg()
			+" AND IND_TURNO_CERRADO = 0";
				// No count of open shift rows is taken before this read, so receptors alone decide
				// whether the period becomes CONTESTADA.
				CenopeCotaPeriodicidadReg per =
					CenopeCotaPeriodicidadReg.read(conn, recp.
						getIdCotaPeriodicidadReg());

				if (per.getIdCotaEstados() !=
					entrada.getIdCotaEstados()){
					per.setIdCotaEstados(CONTESTADA);
					per.setCodUsuarioAct(
						entrada.getCodUsuarioAct());
					per.setFecHorActExtended(
						entrada.getFecHorAct());
					booRet = per.update(conn);
					if (booRet == false){
						return false;
					}

					if (per.getIndRelatorio()){
						booRet = updateRela(data, per.getIdRelaApuntes());
					}
					if (booRet == false){
						return false;
					}
				}
		}
		return true;
	}



    //--------------------------------------------------------------------------
    /**
    Inserta el apunte.
     */
    public static boolean insertCotaRela(Connection conn,
    CenOpeCotaData entrada,
    CenopeCotaPeriodicidadReg per,
    CenOpeRqHeaderData data)
    throws BusinessRuleException, SQLException, GcqsQuerySystemException,
    GcgcCorruptedRegisterException{
    	boolean booRet = false;
    	String sTurno = null;
    	long lResul = 0;
    	long lIdRelaApuntes = 0;

		// Without the report flag, nothing is written and the method returns true.
		if (entrada.getIndRelatorio() == true){
            // The entry is dated on the period's send day, the same instant it would have had if
            // made when the period was inserted.
            Date dFecAux = new Date(per.getFecHorEnvioTs().getTime());
			lIdRelaApuntes = insertRela(
				entrada, data, dFecAux, per.getIdCotaPeriodicidadReg());
			if (lIdRelaApuntes <= 0){
				return false;
			}
			entrada.setIdRelaApuntes(lIdRelaApuntes);
			per.setCodUsuarioAct (entrada.getCodUsuarioAct());
            per.setFecHorActExtended(entrada.getFecHorAct());
			// The period update uses the lock from entrada, so a stale lock makes update return
			// false and the method return false.
			per.setOptimistLock(entrada.getOptimistLock());
			per.setIndRelatorio(entrada.getIndRelatorio());
			per.setIdRelaApuntes(
				entrada.getIdRelaApuntes());
			booRet = per.update(conn);
			if (booRet == false){
				return false;
			}
		}
		return true;
	}


	//--------------------------------------------------------------------------
    /**
    Quita de la agenda los receptores indicados.
     */
    public static boolean delCotaAgen(Connection conn,
    CenOpeCotaData entrada)
    throws BusinessRuleException, SQLException,
    GcgcCorruptedRegisterException{
    	boolean booRet = false;
    	String sTurno = null;
    	Vector agenda = null;
    	int iTam = 0;
    	long lResul = 0;
    	long lIdRelaApuntes = 0;

		agenda = entrada.getAgenda();
		// A null agenda list counts as failure. An empty one returns true without writing.
		if (agenda == null){
			return false;
		}
		iTam = agenda.size();
		for (int a = 0; a < iTam; a++){

			CenOpeCotaData._AgendaData data =
				(CenOpeCotaData._AgendaData)
				agenda.elementAt(a);

			CenopeCotaReceptor recp =
				CenopeCotaReceptor.read(conn, data.getIdCotaReceptor());
			// A missing receptor stops the loop with false; rows updated for earlier entries stay
			// written.
			if (recp == null){
				return false;
			}

			// Only entries with IndAgenda false are written, which removes them from the agenda.
			// Entries with true are left as they are.
			if (data.getIndAgenda() == false){
				recp.setCodUsuarioAct (entrada.getCodUsuarioAct());
				recp.setFecHorActExtended(entrada.getFecHorAct());
				recp.setOptimistLock(data.getOptimistLock());
				recp.setIndAgenda(false);
				booRet = recp.update(conn);
				if (booRet == false){
					return false;
				}
			}
		}
		return true;
	}
	//--------------------------------------------------------------------------
 	/**
	 Envia las cotas del turno a los usuarios que entran en el turno o,
	 al cerrarlo, actualiza el estado del periodo.
     */
    public static int sendShiftComments(CenOpeRqHeaderData data,
    	Vector vecNewShiftWorkers, boolean booClose)
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,
	BusinessRuleException, InvalidRequest{
		Vector usuario = null;
		Date dFecha = null;
		boolean bPasaRegTurno = false;
		boolean booRet = false;
		String sUser = null;
		String sUsuarioAct = null;
		Long lLTurno = null;
        String where = null;
        String where_p1 = null;
        String where_p2 = null;
        String where_p3 = null;
        String where_p4 = null;
        long lResul = 0;
        CenOpeCotaData entrada = null;
        CenopeCotaTurnos turno = null;
        Vector usu_entrada = null;
        Vector vTurnos = null;
        boolean bError = false;
        int iTam = 0;
        int iTamUsu = 0;

        // Return codes: 0 success, -1 null list, -2 receptor insert failed, -3 no shift row, -4
        // malformed worker element, -5 closing failed, -6 period missing.
        if (vecNewShiftWorkers == null){
			return -1;
        }

        iTam = vecNewShiftWorkers.size();

		where_p1 = new String("ID_RELA_CONFIG_TURNOS = ");
		// These fragments build a where clause that matches a shift id and the calendar day of
		// FEC_HOR_TURNO_TS as text in YYYY-MM-DD form.
		where_p2 = new String(" AND TO_CHAR(FEC_HOR_TURNO_TS,'YYYY-MM-DD') = '");
		where_p3 = new String("' ");
		where_p4 = new String("','YYYY-MM-DD') - 1)");

		// The acting user code is the current user's id as text.
		sUsuarioAct = new String("") + data.getUser().getId();

        // The loop stops after the first malformed element, because !bError is checked on each
        // pass and the continue statements skip the rest.
        for (int a = 0; a < iTam && !bError; a++){
			usuario = (Vector)vecNewShiftWorkers.elementAt(a);
			if (usuario == null){
				bError = true;
            }else{
            	iTamUsu = usuario.size();
            	// Each worker must be a three-element vector of a String user code, a Long shift
            	// id and a java.util.Date.
            	if (iTamUsu != 3){
					bError = true;
                }else{
                	if (usuario.elementAt(0) instanceof String){
						sUser = new String((String)usuario.elementAt(0));
                    }else{
						bError = true;
						continue;
                    }
                    if (usuario.elementAt(1) instanceof Long){
						lLTurno = new Long(((Long)usuario.elementAt(1)).longValue());
                    }else{
						bError = true;
						continue;
                    }
                    if (usuario.elementAt(2) instanceof java.util.Date){
						dFecha = new Date(((java.util.Date)usuario.elementAt(2)).getTime());
                    }else{
						bError = true;
						continue;
                    }

                    // Only the first valid worker decides which shift row is used; its shift id
                    // and day select the rows. java.sql.Date.toString gives yyyy-mm-dd, which
                    // matches the TO_CHAR format.
                    if (bPasaRegTurno == false){
						bPasaRegTurno = true;

						where = new String("");
						where = where + where_p1 + lLTurno.longValue() +
						   where_p2+
						   dFecha.toString()+
						   where_p3;
						vTurnos = CenopeCotaTurnos.
						search(data.getConn(), where, "");
						// A null search result leaves lResul at 0 and turno null, which leads to
						// -3 after the loop. An empty result returns -3 at once.
						if (vTurnos != null){
							lResul = vTurnos.size();
							if (lResul <= 0){
								return -3;
							}
							turno = (CenopeCotaTurnos)vTurnos.elementAt(0);
                    	}

						// A fresh request object is built with the system date and the acting
						// user. Workers are collected into its user list.
						entrada = new CenOpeCotaData(0);
						usu_entrada = entrada.getUsuarios();
						Date hoy = CenOpeComunHelper.getSystemDate(data);
						entrada.setFecHorAct(hoy);
						entrada.setCodUsuarioAct(sUsuarioAct);
                    }

                    // Every valid worker, the first one included, becomes a shift receptor with
                    // the shift id from its own element.
                    if (lResul > 0){
						CenOpeCotaData._UsuarioDestino usu = new CenOpeCotaData._UsuarioDestino();
						usu.setCodReceptor(sUser);
						usu.setIndUsuTurno(1);
						usu.setIdRelaConfigTurnos(lLTurno.longValue());
						usu_entrada.addElement(usu);
                    }
		       	}
            }
        }
        if (bError){
			return -4;
        }
        // An empty worker list also ends here, because no shift row was ever looked up.
        if (turno == null){
			return -3;
        }
		CenopeCotaPeriodicidadReg per =
			CenopeCotaPeriodicidadReg.read(data.getConn(), turno.getIdCotaPeriodicidadReg());
		if (per == null){
			return -6;
		}

		// The period's report flag is copied so updatePeriodoCota can decide whether to update the
		// entry.
		entrada.setIndRelatorio(per.getIndRelatorio());

		// Opening a shift adds its workers as receptors of the period; closing it recomputes the
		// states of the shift row and the period.
		if (booClose == false){


			booRet = insertUsuariosDestino(data.getConn(), entrada, per);
			if (booRet == false){
				return -2;
			}
		}else{
			booRet = updatePeriodoCota(data, entrada, per, turno);
            if (booRet == false){
				return -5;
            }
		}

		return 0;
	}

	/**
	 * Closes one shift row and derives states from minimum values. Each minimum is mapped as 1 to
	 * NO_LEIDO, 2 to LEIDO and anything higher to CONTESTADA. Example: receptor states 2 and 4
	 * give minimum 2, so LEIDO.
	 */
	private static boolean updatePeriodoCota(CenOpeRqHeaderData data,
		CenOpeCotaData entrada,
		CenopeCotaPeriodicidadReg per,
		CenopeCotaTurnos turno)
	throws SQLException, GcgcCorruptedRegisterException,
		BusinessRuleException, GcqsQuerySystemException, InvalidRequest{

        Connection conn = data.getConn();
        String where = new String("");
		boolean booRet = false;
		long lEstado = 0;
		long lEstadoAActualizarTur = 0;
		long lEstadoAActualizarUsu = NO_LEIDO;
		long lEstadoAActualizar = 0;
		long lResul = 0;
		Double dAux = null;

		where = where + "ID_COTA_PERIODICIDAD_REG = "+ per.getIdCotaPeriodicidadReg()+
			" AND ID_RELA_CONFIG_TURNOS = "+ turno.getIdRelaConfigTurnos()+"";

		// minByCriteria returns a Double. When null, as with no matching rows, the lowest state
		// NO_LEIDO is assumed.
		dAux = (Double)CenopeCotaReceptor.minByCriteria(conn, where, "ID_COTA_ESTADOS");

		lEstado = NO_LEIDO;
		if (dAux != null){
			lEstado = (long)dAux.doubleValue();
        }


		lEstadoAActualizarTur = NO_LEIDO;
		if (lEstado > NO_LEIDO){
			lEstadoAActualizarTur = LEIDO;
			if (lEstado > LEIDO){
				lEstadoAActualizarTur = CONTESTADA;
			}
		}

        turno.setFecHorActExtended(entrada.getFecHorAct());
        turno.setCodUsuarioAct(entrada.getCodUsuarioAct());
        turno.setIndTurnoCerrado(true);
        // The shift row is closed in any case. Its state is raised only when it is below REALIZADA
        // and below the derived value, and it is never lowered.
        if ((turno.getIdCotaEstados() < REALIZADA) &&
        	(turno.getIdCotaEstados() < lEstadoAActualizarTur)){
			turno.setIdCotaEstados(lEstadoAActualizarTur);
        }
		booRet = turno.update(conn);
		if (booRet == false){
			return false;
		}

        where = new String("ID_COTA_PERIODICIDAD_REG = ");
		where = where + per.getIdCotaPeriodicidadReg();


		// This runs after the shift row update, so the minimum over all shift rows of the period
		// already includes the new state of this row.
		dAux = (Double)CenopeCotaTurnos.minByCriteria(conn, where, "ID_COTA_ESTADOS");
		lEstado = NO_LEIDO;
		if (dAux != null){
			lEstado = (long)dAux.doubleValue();
        }
		lEstadoAActualizarTur = NO_LEIDO;

		if (lEstado > NO_LEIDO){
			lEstadoAActualizarTur = LEIDO;
			if (lEstado > LEIDO){
				lEstadoAActualizarTur = CONTESTADA;
			}
		}

		where = new String("ID_COTA_PERIODICIDAD_REG = ");
		where = where + per.getIdCotaPeriodicidadReg()+
			" AND IND_USU_TURNO = 0";

		// Receptors that are not shift users are summarised separately. The period then takes the
		// lower of the shift result and the receptor result.
		dAux = (Double)CenopeCotaReceptor.minByCriteria(conn, where, "ID_COTA_ESTADOS");
		lEstado = NO_LEIDO;
		if (dAux != null){
			lEstado = (long)dAux.doubleValue();
        }

		if (lEstado > NO_LEIDO){
			lEstadoAActualizarUsu = LEIDO;
			if (lEstado > LEIDO){
				lEstadoAActualizarUsu = CONTESTADA;
			}
		}

		// Example: shift rows give CONTESTADA and direct receptors give LEIDO, so the period gets
		// LEIDO.
		if (lEstadoAActualizarUsu > lEstadoAActualizarTur){
            lEstadoAActualizar = lEstadoAActualizarTur;
        } else {
            lEstadoAActualizar = lEstadoAActualizarUsu;
        }

		where = new String("ID_COTA_PERIODICIDAD_REG = ");
		where = where + per.getIdCotaPeriodicidadReg()
		+" AND IND_TURNO_CERRADO = 0";
		// The period is changed only once every shift row of it is closed, and only when its state
		// is below the state in entrada.
		lResul = CenopeCotaTurnos.countByCriteria(conn, where);
		if (lResul == 0){

			if (per.getIdCotaEstados() < entrada.getIdCotaEstados()){
				per.setIdCotaEstados(lEstadoAActualizar);
				per.setCodUsuarioAct(
                	entrada.getCodUsuarioAct());
				per.setFecHorActExtended(
                	entrada.getFecHorAct());
				booRet = per.update(conn);
				if (booRet == false){
					return false;
				}
                // The report entry is updated only when the note has one and the state in entrada
                // is beyond LEIDO.
                if (entrada.getIndRelatorio() == true){
					if (entrada.getIdCotaEstados() > CenOpeCotaHelper.LEIDO){
						booRet = updateRela(data, per.getIdRelaApuntes());
					}
				}
				if (booRet == false){
					return false;
				}
			}
		}
		return true;

	}



/**
 * Rebuilds the minimum data for changing an entry's status from the stored row (id, lock and
 * type). It sets state 9 and the current user, then returns the result of changeStatusRelaApuntes.
 */
private static boolean updateRela(CenOpeRqHeaderData data, long lIdRelaApuntes)
	throws SQLException, GcgcCorruptedRegisterException,
		BusinessRuleException, GcqsQuerySystemException, InvalidRequest{

		Connection conn = data.getConn();
		boolean booRet = true;

		CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();

		CenopeRelaApuntes apunte = CenopeRelaApuntes.read(conn, lIdRelaApuntes);

		relaApuntes.setIdRelaApuntes(
			apunte.getIdRelaApuntes());
		relaApuntes.setOptimistLock(
			apunte.getOptimistLock());
		relaApuntes.setIdRelaEstados(
			9);
		relaApuntes.setCodUsuario(
			new String("")+data.getUser().getId());
		relaApuntes.setCodTipoApunte(
			apunte.getCodTipoApunte());

		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		booRet = helper.changeStatusRelaApuntes(data,
			relaApuntes, "", "");

		if (booRet == false) {
			return false;
		}

        return true;
    }

/**
 * Builds an entry of type "TA" for one period day, dated at that day for its entry and start
 * times, and linked to the period through its auxiliary id.
 */
private static long insertRela(CenOpeCotaData entrada,
CenOpeRqHeaderData data,
Date dFecAux2, long lIdCotaPeriodicidadReg)
throws SQLException, BusinessRuleException, GcqsQuerySystemException{

            CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();

			relaApuntes.setCodTipoApunte(
            	new String("TA"));
            relaApuntes.setCodInstalacion(
            	entrada.getCodNodoAsociado());
            // A comment-type note gets state 9 and an end time equal to its start. Any other type
            // gets state 8 and no end time.
            if (entrada.getCodTipoTarea().compareTo(COMENTARIO) == 0){
                relaApuntes.setIdRelaEstados(9);
	            relaApuntes.setFecHorFinExtended(dFecAux2);
            } else {
                relaApuntes.setIdRelaEstados(8);
                relaApuntes.setNullFecHorFin();
            }
            relaApuntes.setFecHorApunteExtended(
            	dFecAux2);
            relaApuntes.setFecHorIniExtended(
            	dFecAux2);
            relaApuntes.setCodEquipoAfectado(
            	entrada.getCodActivoFisico());
            relaApuntes.setCodUsuario(
            	entrada.getCodUsuarioAct());
            relaApuntes.setDesApunte(
            	entrada.getDesAsunto());
           	relaApuntes.setIdApunteAux(
            	lIdCotaPeriodicidadReg);

		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		// Returns the id given by insertRelaApuntes; every caller treats a value of 0 or less as
		// failure.
		long lIdRelaApuntes = helper.insertRelaApuntes(data, relaApuntes);
	return lIdRelaApuntes;
}

// Devuelve el texto como literal SQL entre comillas simples.
private static String sqlLiteral(String value){
	// String.valueOf turns null into the text "null", so a null code becomes 'null'.
	String s = String.valueOf(value);
	StringBuffer sb = new StringBuffer("'");
	for (int i = 0; i < s.length(); i++){
		char c = s.charAt(i);
		// Each single quote is doubled inside the surrounding quotes. Example: a'b becomes 'a''b'.
		if (c == '\''){
			sb.append('\'');
		}
		sb.append(c);
	}
	return sb.append('\'').toString();
}

// Indica si el turno, dentro de un mismo dia, termina antes de la hora de envio.
private static boolean saltaTurno(Connection conn,
	CenOpeCotaData._TurnoDestino tur,
	Timestamp tsFecha,
	CenOpeRqHeaderData data)
throws SQLException, BusinessRuleException, GcqsQuerySystemException{

	long lTimeref = 0;
	long lTimeDesde = 0;
	long lTimeHasta = 0;
	long lDiaDesde = 0;
	long lDiaHasta = 0;
	String sFecha = null;
	Date dFechaDesde = null;
	Date dFechaHasta = null;
	CenopeRelaConfigTurnos turno = CenopeRelaConfigTurnos.read(conn, tur.getIdRelaConfigTurnos());

	// A shift with no configuration row is always skipped.
	if (turno == null){
		return true;
	}

	// lTimeref is the send time in milliseconds since its own midnight. Example: 15:30 gives
	// 55,800,000.
	lTimeref = tsFecha.getTime() - SQLLanguageHelper.simpleDateWithoutTime(
		new Date(tsFecha.getTime())).getTime();

	boolean booRet = true;

	GcqsQuerySystem querySystem = null;
	ResultSet rset = null;
	String sMethodName = "CENOPE_MET_CONS_DET_TURNO";
	Vector vecResults = new Vector();

	//Arrays de entrada del sistema de consultas.
	Vector vecArgsList = new Vector();

	//Array de argumentos para las consultas.
	Vector vecArgs = new Vector();

	Vector vecAux = new Vector();
	String name = null;

	// The query takes one argument, the shift id as text.
	vecArgs.addElement(new String("")+tur.getIdRelaConfigTurnos());
	vecArgsList.addElement(vecArgs);

	// The results are a vector of [name, ResultSet] pairs; only the pair named
	// CENOPE_QRY_CONS_DET_TURNO is read. The statements are closed in the finally block even when
	// execution throws.
	try {
		querySystem = new GcqsQuerySystem(sMethodName,
			vecArgsList,
			data.getUser().getId(),
		    data.getUser().getName(),
		    data.getProfile().getId(),
		    data.getLanguage().getLanguageCode(),
		    data.getCountry().getCountryCode() );

		querySystem.setConnection(conn);
		querySystem.execute();

		vecResults = querySystem.getResults();
		int a = 0;
		int itam = vecResults.size();
		for (;a<itam;a++){
			vecAux = (Vector) vecResults.elementAt(a);
			name = (String) vecAux.elementAt(0);
			if (name.compareTo("CENOPE_QRY_CONS_DET_TURNO")==0){
				rset = (ResultSet) vecAux.elementAt(1);
				// When several rows come back, the last one read sets the start and end.
				while (rset.next()){
					sFecha = new String(rset.getString("HOR_INI"));
					// Dots are replaced by colons before parsing. A value that fails to parse is
					// ignored and keeps the previous value.
					sFecha = new String(sFecha.replace('.', ':'));
					try{
						dFechaDesde = new Date(DateConverse.stringLargerToDate(sFecha).getTime());
					}catch(Exception e){}

					sFecha = new String(rset.getString("HOR_FIN"));
					sFecha = new String(sFecha.replace('.', ':'));
					try{
						dFechaHasta = new Date(DateConverse.stringLargerToDate(sFecha).getTime());
					}catch(Exception e){}
				}
				if (rset != null){
					rset.close();
				}
			}
		}
	} finally {
		if (querySystem != null){
			querySystem.closeStatements();
        }
    }

    lDiaDesde = SQLLanguageHelper.simpleDateWithoutTime(dFechaDesde).getTime();
    lDiaHasta = SQLLanguageHelper.simpleDateWithoutTime(dFechaHasta).getTime();
    lTimeDesde = dFechaDesde.getTime() -
    		SQLLanguageHelper.simpleDateWithoutTime(dFechaDesde).getTime();

    // A shift whose start and end fall on different days is never skipped.
    if (lDiaDesde != lDiaHasta){
		return false;
	}
	lTimeHasta = dFechaHasta.getTime() -
    		SQLLanguageHelper.simpleDateWithoutTime(dFechaHasta).getTime();

	// Skip when the shift ends earlier in the day than the send time. Example: a 06:00 to 14:00
	// shift with a send time of 15:30 is skipped, while one sent at 13:00 is kept.
	if (lTimeHasta < lTimeref){
		return true;
	}
 	return false;
}

// Indica si el turno, dentro de un mismo dia, termina antes de la hora de envio.
private static boolean saltaTurnoCalend(Connection conn,
	long lIdRelaConfigturnos,
	Timestamp tsFecha,
	CenOpeRqHeaderData data)
throws SQLException, BusinessRuleException, GcqsQuerySystemException{

	long lTimeref = 0;
	long lTimeDesde = 0;
	long lTimeHasta = 0;
	long lDiaDesde = 0;
	long lDiaHasta = 0;
	String sFecha = null;
	Date dFechaDesde = null;
	Date dFechaHasta = null;
	// Same check as saltaTurno, but the shift id is passed directly instead of being taken from a
	// shift-destination element.
	CenopeRelaConfigTurnos turno = CenopeRelaConfigTurnos.read(conn, lIdRelaConfigturnos);

	if (turno == null){
		return true;
	}

	// This is the time of day of the send instant, compared below with the shift's end time of
	// day.
	lTimeref = tsFecha.getTime() - SQLLanguageHelper.simpleDateWithoutTime(
		new Date(tsFecha.getTime())).getTime();

	GcqsQuerySystem querySystem = null;
	ResultSet rset = null;
	String sMethodName = "CENOPE_MET_CONS_DET_TURNO";
	Vector vecResults = new Vector();

	//Arrays de entrada del sistema de consultas.
	Vector vecArgsList = new Vector();

	//Array de argumentos para las consultas.
	Vector vecArgs = new Vector();

	Vector vecAux = new Vector();
	String name = null;

	vecArgs.addElement(new String("")+lIdRelaConfigturnos);
	vecArgsList.addElement(vecArgs);

	try {
		querySystem = new GcqsQuerySystem(sMethodName,
			vecArgsList,
			data.getUser().getId(),
		    data.getUser().getName(),
		    data.getProfile().getId(),
		    data.getLanguage().getLanguageCode(),
		    data.getCountry().getCountryCode() );

		querySystem.setConnection(conn);
		querySystem.execute();

		vecResults = querySystem.getResults();
		int a = 0;
		int itam = vecResults.size();
		for (;a<itam;a++){
			vecAux = (Vector) vecResults.elementAt(a);
			name = (String) vecAux.elementAt(0);
			if (name.compareTo("CENOPE_QRY_CONS_DET_TURNO")==0){
				rset = (ResultSet) vecAux.elementAt(1);
				while (rset.next()){
					sFecha = new String(rset.getString("HOR_INI"));
					sFecha = new String(sFecha.replace('.', ':'));
					try{
						dFechaDesde = new Date(DateConverse.stringLargerToDate(sFecha).getTime());
					}catch(Exception e){}

					sFecha = new String(rset.getString("HOR_FIN"));
					sFecha = new String(sFecha.replace('.', ':'));
					try{
						dFechaHasta = new Date(DateConverse.stringLargerToDate(sFecha).getTime());
					}catch(Exception e){}
				}
				if (rset != null){
					rset.close();
				}
			}
		}
	} finally {
		if (querySystem != null){
			querySystem.closeStatements();
        }
    }

    lDiaDesde = SQLLanguageHelper.simpleDateWithoutTime(dFechaDesde).getTime();
    lDiaHasta = SQLLanguageHelper.simpleDateWithoutTime(dFechaHasta).getTime();
    lTimeDesde = dFechaDesde.getTime() -
    		SQLLanguageHelper.simpleDateWithoutTime(dFechaDesde).getTime();

    // Shifts that span midnight are kept, and same-day shifts are skipped only when their end is
    // earlier than the send time.
    if (lDiaDesde != lDiaHasta){
		return false;
	}
	lTimeHasta = dFechaHasta.getTime() -
    		SQLLanguageHelper.simpleDateWithoutTime(dFechaHasta).getTime();

	if (lTimeHasta < lTimeref){
		return true;
	}
 	return false;
}

// Obtiene los identificadores de los nodos referidos a la instalacion.
private static Vector getListaIds(Connection conn, boolean flag,
	long company, long module, String instalacion, CenOpeRqHeaderData data)
throws BusinessRuleException, GcqsQuerySystemException, SQLException{

	boolean booRet = true;
	GcqsQuerySystem querySystem = null;
	ResultSet rset = null;
	// The result is never null. An empty vector makes insertTurnosDestino write no shift rows for
	// the period.
	Vector vSal = new Vector();
	String sMethodName = "CENOPE_MET_BDI_NODOS_REF";
	Vector vecResults = new Vector();

	//Arrays de entrada del sistema de consultas.
	Vector vecArgsList = new Vector();

	//Array de argumentos para las consultas.
	Vector vecArgs = new Vector();

	Vector vecAux = new Vector();
	String name = null;

	// The arguments go in this order: module, company, the company flag as -1 or 0, installation,
	// then the flag again.
	vecArgs.addElement(""+module);
	vecArgs.addElement(""+company);
	if (flag == true)
		vecArgs.addElement("-1");
	else
		vecArgs.addElement("0");
	vecArgs.addElement(instalacion);
	if (flag == true)
		vecArgs.addElement("-1");
	else
		vecArgs.addElement("0");
	vecArgsList.addElement(vecArgs);

	try {
		querySystem = new GcqsQuerySystem(sMethodName,
			vecArgsList,
			data.getUser().getId(),
		    data.getUser().getName(),
		    data.getProfile().getId(),
		    data.getLanguage().getLanguageCode(),
		    data.getCountry().getCountryCode() );

		querySystem.setConnection(conn);
		querySystem.execute();

		vecResults = querySystem.getResults();
		int a = 0;
		int itam = vecResults.size();
		for (;a<itam;a++){
			vecAux = (Vector) vecResults.elementAt(a);
			name = (String) vecAux.elementAt(0);
			// Only the result named CENOPE_QRY_BDI_NODOS_REF is read. Each row adds its
			// ID_SECUENCIAL_ELEMENTOS value as a string, in the order the query returns them.
			if (name.compareTo("CENOPE_QRY_BDI_NODOS_REF")==0){
				rset = (ResultSet) vecAux.elementAt(1);
				while (rset.next()){
					vSal.addElement(rset.getString("ID_SECUENCIAL_ELEMENTOS"));
				}
				if (rset != null){
					rset.close();
                }
            }
        }
    } finally {
		if (querySystem != null){
			querySystem.closeStatements();
        }
    }
 	return vSal;
}

} // class
