/*
 * Runs a command-line batch over a date range that, for each group element under a node, calls
 * regenerateParamTemOutFamilyE with the ID_GRA values linked to that group's current
 * configuration. main parses up to four optional arguments, fills defaults from shared settings
 * and a properties node, normalizes the range through calculateDates, and then opens a pooled
 * connection with auto-commit off. It then sets an executing-calculation flag keyed by IP, user
 * name and start time, retrying while another run holds it, and starts a background timer with the
 * same key and range. The finally block stops the timer, clears the flag, rolls back on error and
 * frees the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.domain.ExecuteObjectHelper;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

public class CenOpeCeiProGruRunBatch
{
	/**
	 * These constants name the properties node
	 * ocen.operacion.batchProcessList.CeiGruEvePerCalBatch, whose commit_default entry supplies
	 * COMMIT when no third argument is given.
	 */
	private static final String _PATH_ROOT_NODE = "ocen.operacion.batchProcessList";
	private static final String _CSI_BATCH_NODE = "CeiGruEvePerCalBatch";
	private static final String _COMMIT_DEFAULT_NODE = "commit_default";
	
	private static final String _NOM_SERV = "CenOpeCeiProGruRunBatch";

	/**
	 * Takes zero to four positional arguments in the order DATE_INI, DATE_END, COMMIT, ID_NODE, so
	 * each one needs all earlier ones. With more than four it prints the usage text and returns
	 * before any database work.
	 */
	public static void main(String[] args)
	{
		Pool dbPool = null;
		Connection conn = null;
		CenOpeRqHeaderData header = null;
		Long idNodeConnection = null;
		Boolean madeCommit = null;
		Vector vIdSecEleWithCodAgreFis = null;
		Date fecIniPerTs = null, fecFinPerTs = null;
		String strKey = null;
		CenOpeCeiServBackTimer servBackTimer = null;
		boolean bError = false;

		try
		{
			if (args.length > 4)
			{
				System.out.println("El formato correcto es CenOpeCeiProGruRunBatch " +
						" [DATE_INI(formato 'YYYY-MM-DD') [DATE_END(formato 'YYYY-MM-DD') [COMMIT(TRUE or FALSE) [ID_NODE(LONG)]]]]\n");
				return;
			}

			// Both ends of the range default to the day before now. A run on the 10th of a month
			// therefore starts and ends on the 9th, keeping the current time of day.
			java.util.Date datActual = new java.util.Date();
			Calendar cCalendarIni = Calendar.getInstance();

			cCalendarIni.setTime(datActual);
			cCalendarIni.add(Calendar.DAY_OF_MONTH, -1);
			Calendar cCalendarFin = Calendar.getInstance();
			cCalendarFin.setTime(datActual);
			cCalendarFin.add(Calendar.DAY_OF_MONTH, -1);

			// No case ends with a break, so control falls from the highest argument count down to
			// case 1. With four arguments, ID_NODE, COMMIT, DATE_END and DATE_INI are all parsed
			// in that order.
			switch(args.length)
			{
			case 4:
				idNodeConnection = Long.valueOf(args[3]);
			case 3:
				// COMMIT is compared ignoring case. Any value other than TRUE or FALSE prints a
				// message and ends the run.
				if (args[2].compareToIgnoreCase("TRUE") != 0 && args[2].compareToIgnoreCase("FALSE") != 0)
				{
					System.out.println("El parámetro COMMIT debe ser 'TRUE' o 'FALSE'\n");
					return;
				}
				madeCommit = new Boolean(args[2].compareToIgnoreCase("TRUE") == 0);
			case 2:
				if (args[1].length() > 10)
				{
					System.out.println("El formato del parámetro DATE_END debe ser 'YYYY-MM-DD'\n");
					return;
				}

				// Characters 0-3, 5-6 and 8-9 are read as year, month and day. The month is
				// reduced by one for Calendar's zero-based months, and the hour fields keep the
				// current time.
				cCalendarFin.set(Integer.parseInt(args[1].substring(0, 4)),
						Integer.parseInt(args[1].substring(5, 7)) - 1, Integer.parseInt(args[1].substring(8, 10)));
			case 1:
				if (args[0].length() > 10)
				{
					System.out.println("El formato del parámetro DATE_INI debe ser 'YYYY-MM-DD'\n");
					return;
				}

				cCalendarIni.set(Integer.parseInt(args[0].substring(0, 4)),
						Integer.parseInt(args[0].substring(5, 7)) - 1, Integer.parseInt(args[0].substring(8, 10)));
				// With DATE_INI alone, the end date is set to the same day, so a single day is
				// processed. With more arguments, DATE_END was already set in case 2.
				if (args.length == 1)
				{
					cCalendarFin.set(Integer.parseInt(args[0].substring(0, 4)),
							Integer.parseInt(args[0].substring(5, 7)) - 1, Integer.parseInt(args[0].substring(8, 10)));
				}
				break;
			}

			// Valores por defecto para los parámetros no informados
			if (idNodeConnection == null) idNodeConnection = new Long(CenOpeShared.getOpeIdSecElemTermoArea());
			if (madeCommit == null) madeCommit = new Boolean(Properties_helper.getPropertyFromNode(
					_PATH_ROOT_NODE + "." + _CSI_BATCH_NODE,_COMMIT_DEFAULT_NODE).compareToIgnoreCase("TRUE") == 0);

			Date dateIni = new Date(cCalendarIni.getTime().getTime());
			Date dateFin = new Date(cCalendarFin.getTime().getTime());
			// The calendars are passed along with the dates, and the timestamps below are read
			// from the calendars after this call. Any change calculateDates makes to them
			// therefore sets the processed range.
			CenOpeCeiGruEveGruGenPerCalHelper.calculateDates(dateIni, dateFin, cCalendarIni, cCalendarFin);
			Timestamp tsFecIni = new Timestamp(cCalendarIni.getTime().getTime());
			Timestamp tsFecFin = new Timestamp(cCalendarFin.getTime().getTime());
			// Nanoseconds are cleared so both bounds are whole seconds.
			tsFecIni.setNanos(0);
			tsFecFin.setNanos(0);

			System.out.println("---- CSI GROUP CALCULATION PROCESSES BATCH ----");
			System.out.println("CSI GROUP CALCULATION PROCESSES BATCH STARTED");
			System.out.println("---------------------------------------");
			System.out.println("DATE_INI: " + tsFecIni.toString());
			System.out.println("DATE_FIN: " + tsFecFin.toString());
			System.out.println("COMMIT: " + madeCommit.toString());
			System.out.println("ID_SECUENCIAL_ELEMENTOS: " + idNodeConnection.toString());
			System.out.println("---------------------------------------");
			
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection("dbcenope", "com.cydenex.ocen.operacion.domain.CenOpeCeiProGruRunBatch");
			// Auto-commit is off so every write forms one transaction. It is committed at the end
			// only when COMMIT is true, and rolled back in finally after a caught error.
			conn.setAutoCommit(false);

			header = CenCeiComunHelper.getRequestHeader(conn);

			fecIniPerTs = new Date(cCalendarIni.getTime().getTime());
			// When both calendars fall on the same day, the end reuses the start Date object
			// instead of building a second one.
			if (cCalendarIni.get(Calendar.DAY_OF_MONTH) == cCalendarFin.get(Calendar.DAY_OF_MONTH) &&
					cCalendarIni.get(Calendar.MONTH) == cCalendarFin.get(Calendar.MONTH) &&
					cCalendarIni.get(Calendar.YEAR) == cCalendarFin.get(Calendar.YEAR))
			{
				fecFinPerTs = fecIniPerTs;
			}
			else
			{
				fecFinPerTs = new Date(cCalendarFin.getTime().getTime());
			}
			
			Vector vElementAgreFis = new Vector();
			// The parent is looked up at level 2 first, then at level 1. The inner vector holds
			// that parent id, or the text "NULL" if neither exists, followed by the level-3 type
			// code. It is wrapped in an outer vector for setExecutingCalc and the timer.
			Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre(header, idNodeConnection, CenBdiShared.getCodTipoElementoNivel2());
			if (idSecElemento == null) idSecElemento = CenCeiComunHelper.getIdSecElemPadre(header, idNodeConnection, CenBdiShared.getCodTipoElementoNivel1());
			if (idSecElemento == null)
			{
				vElementAgreFis.add("NULL");	//No hay padre
			}
			else
			{
				vElementAgreFis.add(idSecElemento.toString());
			}
			vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
			
			vIdSecEleWithCodAgreFis = new Vector();
			vIdSecEleWithCodAgreFis.add(vElementAgreFis);
			// The same key is used to set the flag here and to clear it in finally, so it must not
			// change between the two calls.
			strKey = CenOpeCeiProCalHelper.getIPAddress(header) + header.getUser().getName() + datActual.toString();

			// Only a CenBusinessRuleException with code CeiExecutionCalc is retried, sleeping
			// getTimeTimer seconds between attempts. With three retries, attempts 1 and 2 log and
			// sleep, and attempt 3 logs and rethrows. Any other code is rethrown at once.
			for(int i = 1, nTimes = CenOpeCeiServBackTimer._OPE_CEI_NUMBER_OF_RETRIES_BATCH; i <= nTimes; i++)
			{
				try
				{
					CenOpeCeiProCalHelper.setExecutingCalc(header, "1",
							"CenOpeCeiProGruRunBatch", strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
					break;
				}
				catch (CenBusinessRuleException e)
				{
					if (e.getCode().equals("CeiExecutionCalc"))
					{
						if (i < nTimes)
						{
							header.getLog().warning("Unable to set CeiExecutionCalc, there is a running process. Retrying " + (nTimes - i) + " times more.");
							Thread.sleep(CenCeiShared.getTimeTimer().longValue() * 1000L);
							continue;
						}
						else
						{
							header.getLog().warning("Unable to set CeiExecutionCalc, there is a running process.");
						}
					}
					
					throw e;
				}
			}

			ExecuteObject object = ExecuteObjectHelper.getExecuteObjectOpe(header);
			// The timer starts only after the flag is set. finally stops it and clears the flag
			// with "0" only while it is still alive.
			servBackTimer = new CenOpeCeiServBackTimer(object, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
			servBackTimer.startTimer();
			
			String caracTipoGru[] = new String[1];
			Hashtable htEleTipo = new Hashtable();
			boolean bTipGru = false;
			caracTipoGru[0] = "";
			
			// Returns the ids of the level-3 elements under the node, which are cast to Long
			// below. bTipGru is false and the single characteristic is empty.
			Vector vGroups = CenCeiComunHelper.getElementUnderNodeWithCarac(header, 
				CenBdiShared.getCodTipoElementoNivel3(), CenCeiShared.getIdTipoRestoTipoElementoNivel3(),
            	bTipGru, caracTipoGru, idNodeConnection, htEleTipo);
			
			Long idGraFamE = CenCeiShared.getIdGraFamE();

			long numGroups = vGroups.size();
			for(int iGru = 0; iGru < numGroups; iGru ++)
			{
				Long idEleGru = (Long)vGroups.get(iGru);
				// A group with no current configuration is skipped.
				Long idCon = CenCeiComunHelper.getCurrentGroupConf(header, idEleGru, false);

				if (idCon != null) //si hay conf. para ese grupo
				{ 
					// The filter is built from the two numeric ids, for example " ID_CON = 5 AND
					// ID_GRA_FAM = 2".
					String sWhere = " ID_CON = " + idCon + " AND ID_GRA_FAM = " + idGraFamE.longValue();
					Vector vGraFamCon = CenopeCeiGraFamCon.search(header.getConn(), sWhere, null);
					if (vGraFamCon != null)
					{
						//Armo la lista de PV afectados
						int iNumGra = vGraFamCon.size();
						ArrayList alIdGra = new ArrayList(iNumGra);
						
						for(int iFamCon = 0; iFamCon < iNumGra; iFamCon++)
						{
							CenopeCeiGraFamCon pGraFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(iFamCon);
							alIdGra.add(new Long(pGraFamCon.getIdGra()));
						}
						
						// Called once per configured group with every ID_GRA linked to it. The
						// commit flag is passed through as well.
						CenOpeCeiProCalHelper.regenerateParamTemOutFamilyE(header, -1L, null, tsFecIni, tsFecFin, /*bSigUlt*/false, 
								null,null, alIdGra, idEleGru, idGraFamE, madeCommit.booleanValue());
					}
				}
			}
			// madeCommit is unboxed here. When it is false and nothing failed, the connection is
			// freed with neither commit nor rollback.
			if(madeCommit){
				//   commit de la transacción a la BD
				conn.commit(); 
			}
		}
		catch (GcqsQuerySystemException e)
		{
			// The four caught exception types are handled alike. Each is printed and logged, and
			// bError is set so finally rolls back.
			e.printStackTrace();
			header.getLog().error(e.getMessage());
			bError = true;
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
			header.getLog().error(e.getMessage());
			bError = true;
		}
		catch (CenBusinessRuleException e)
		{
			e.printStackTrace();
			header.getLog().error(e.getMessage());
			bError = true;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			header.getLog().error(e.getMessage());
			bError = true;
		}
		finally
		{
			if (servBackTimer != null && servBackTimer.isAlive())
			{
				servBackTimer.stopTimer();
				
				try
				{
					CenOpeCeiProCalHelper.setExecutingCalc(header, "0",
							"CenOpeCeiProGruRunBatch", strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
				}
				catch (CenBusinessRuleException e)
				{
					e.printStackTrace();
					header.getLog().error(e.getMessage());
				}
			}

			if (conn != null)
			{
				// Rollback runs only after a caught error. A failed rollback is traced and the
				// connection is still returned to the pool.
				if (bError)
				{
					try
					{
						conn.rollback();
						header.getLog().trace("Rollback completed.");
					}
					catch (SQLException e1)
					{
						header.getLog().trace("Couldn't rollback the transaction: " + e1.getMessage());
					}
				}
				dbPool.freeConnection("dbcenope",conn);
			
				// The finish message is printed only when a connection was obtained.
				System.out.println("CSI GROUP CALCULATION PROCESSES BATCH FINISHED");
			}
		}
	}

}
