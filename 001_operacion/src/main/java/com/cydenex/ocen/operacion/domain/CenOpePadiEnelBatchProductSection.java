/*
 * Runs the daily-report productivity calculation as a command-line batch, and also offers an
 * instance entry point that another class uses to start a monthly production calculation. main
 * reads defaults from the property tree and parses up to five positional arguments. It computes
 * the measurements for one node and date through startBatch, then stores them with the PIH
 * helper's insertResults. When planning is enabled, it then walks the plannings due on the run
 * date and computes each day of each planned range, leaving out days that fall inside an
 * overlapping planning on the same element or an ancestor. batchBridgeConnector passes its varargs
 * to an init method that validates them; that method hands off to an execute method, which takes
 * its own pooled connection and commits.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtLanguage;
import com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper;
import com.cydenex.ocen.operacion.helper.CenOpePdpMonthlyProdCalcProcData;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DateTime;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds no instance state: main and startBatch are static, while the bridge methods run through an
 * instance.
 */
public class CenOpePadiEnelBatchProductSection
{
	/**
	 * Package prefix for resource bundles; main appends to it the base name configured under
	 * ocen.operacion.bundle.
	 */
	private static final String szBundleClassName = "com.cydenex.ocen.util.bundle";

	/**
	 * Node names are joined with dots into property paths. ocen.operacion.processBG holds user,
	 * profile and locale. ocen.operacion.processBG.CenOpePadiBatch.ProductSection holds the
	 * database profile and the commit, planning and mail defaults.
	 */
	private static final String PATH_ROOT_NODE = "ocen.operacion";
	private static final String BUNDLE_NODE = "bundle";
	private static final String BASENAMEBUNDLE_NODE = "baseNameBundle";
	private static final String PROCESS_BG_NODE = "processBG";
	private static final String USER_NAME_NODE = "user_name";
	private static final String PROFILE_ID_NODE = "profile_id";
	private static final String LANGUAGE_CODE_NODE = "language_code";
	private static final String COUNTRY_CODE_NODE = "country_code";
	private static final String SECTION_PRODUCTIV_NODE = "CenOpePadiBatch.ProductSection";
	private static final String COMMIT_DEFAULT_NODE =  "commit_default";
	private static final String DBPROFILENAME_NODE = "dbProfileName";
    private static final String EXE_PLANIF_DEFAULT = "execute_planif";
    private static final String SEND_MAIL_DEFAULT = "send_mail";

    /**
     * Shared log for main and startBatch; main's finally calls dump on it when the run ends.
     */
    private static final Log LOG_INSTANCE = Log.getInstance();


	/**
	 * Positional arguments are DATE, COMMIT, ID_NODE, EXECUTE_PLANIF and SEND_MAIL. An omitted one
	 * falls back to a configured value, or, for the date, to the day before the run. Errors inside
	 * the try are logged rather than thrown, and the connection is released in finally.
	 */
	public static void main(String[] args)
	{
		ResourceBundle errorBundle = null;
		Pool dbPool = null;
		Connection conn = null;
        Long idNodeConnection = null;
        // Report date: it starts as the current moment and is either overwritten by the DATE
        // argument or moved back one day when no arguments are given.
        Calendar cCalendar = Calendar.getInstance();
        // Boxed so that null marks a flag not given on the command line, which later triggers the
        // configured default.
        Boolean madeCommit = null;
        Boolean executePlanif = null;
        Boolean sendMail = null;
        CenbdeElementos pElemento = null;
        CenopePadiEnelPlanifProd pPlanifUp = null;
        List vPlanif = null;
        List vPlanifUp = null;
        List vList = null;
        String strWhere = null;
        String strCodFunc = null;
        String strCodFuncPadre = null;
        CenopePadiEnelPlanifProd pPlanif = null;
        // Set when the current planning overlaps another planning due the same day on the same
        // element or an ancestor element.
        boolean bHijo = false;
        Date sqlDateIni = null;
        Date sqlDateFin = null;
        // Cleared when the overlap handling has already done the work or nothing is left to
        // compute, so the common per-day loop is skipped.
        boolean bCalc = false;
        boolean bPlanif = false;
        // Date whose plannings are looked up: the report date when arguments are given, otherwise
        // the current day.
        Calendar cCalendarToday = Calendar.getInstance();
        CenRqHeaderData header = new CenRqHeaderData();

		String userName = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE, USER_NAME_NODE);
		String codLanguage = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE, LANGUAGE_CODE_NODE);
		String codCountry = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE, COUNTRY_CODE_NODE);
		String strDB = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PRODUCTIV_NODE, DBPROFILENAME_NODE);
		// Parsed outside the try, so a NumberFormatException from profile_id is not handled by the
		// catch blocks below.
		long profileId = Long.parseLong(Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE, PROFILE_ID_NODE));
		try
		{
			// System user id passed to every calculation helper built in this run.
			long userId = CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion();

            // More than five arguments is rejected before any connection is taken; the finally
            // block still runs and dumps the log.
            if (args.length > 5)
            {
                LOG_INSTANCE.trace("El formato correcto es CenOpeCalculoPIBatch  [DATE(formato 'YYYY-MM-DD') [COMMIT(TRUE or FALSE) [ID_NODE(LONG) [EXECUTE_PLANIF(TRUE or FALSE) [SEND_MAIL(TRUE or FALSE)]]]]]\n");
                return;
            }

			// Error messages use the locale built from the background-process language and country
			// properties.
			errorBundle = ResourceBundle.getBundle(szBundleClassName + "." + Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + BUNDLE_NODE, BASENAMEBUNDLE_NODE), new Locale(codLanguage, codCountry));
			dbPool = Pool.getInstance();
			// This connection is replaced after every computed day inside the planning loops, so
			// conn always holds the current one for the final commit and the finally release.
			conn = dbPool.getConnection(strDB, "CenOpePadiEnelBatchProductSection");

			// Optional arguments are read from the last one given; each case falls through to the earlier ones
			switch (args.length) {

                // A value other than TRUE or FALSE (any case) is only logged and leaves sendMail
                // null, so the configured default applies later.
                case 5: if (args[4].compareToIgnoreCase("TRUE") == 0 || args[4].compareToIgnoreCase("FALSE") == 0)
                            sendMail = new Boolean(args[4].compareToIgnoreCase("TRUE") == 0);
                        else
                            LOG_INSTANCE.trace("El parámetro SEND_MAIL debe ser 'TRUE' o 'FALSE'\n");
                // As with SEND_MAIL, an invalid value only logs and leaves the property default to
                // apply.
                case 4: if (args[3].compareToIgnoreCase("TRUE") == 0 || args[3].compareToIgnoreCase("FALSE") == 0)
                            executePlanif = new Boolean(args[3].compareToIgnoreCase("TRUE") == 0);
                        else
                            LOG_INSTANCE.trace("El parámetro EXE_PLANIF debe ser 'TRUE' o 'FALSE'\n");
                // A non-numeric node id throws NumberFormatException, which the handler below
                // reports as a format error.
                case 3: LOG_INSTANCE.trace("Cogemos el nodo:" + Long.valueOf(args[2]));
                        idNodeConnection = Long.valueOf(args[2]);
                // Unlike the other flags, an invalid COMMIT value ends the run.
                case 2: if (args[1].compareToIgnoreCase("TRUE") == 0 || args[1].compareToIgnoreCase("FALSE") == 0)
                            madeCommit = new Boolean(args[1].compareToIgnoreCase("TRUE") == 0);
                        else
                        {
                            LOG_INSTANCE.trace("El parámetro COMMIT debe ser 'TRUE' o 'FALSE'\n");
                            return;
                        }
                // Year, month and day are read from fixed positions 0-3, 5-6 and 8-9, ignoring the
                // separators. The month is decreased by one because Calendar months start at 0, so
                // a month field of 03 becomes 2. The time of day stays that of the current moment.
                // A string shorter than ten characters throws StringIndexOutOfBoundsException,
                // which the generic handler logs.
                case 1: if (args[0].length() > 10)
                        {
                            LOG_INSTANCE.trace("El formato del parámetro DATE debe ser 'YYYY-MM-DD'\n");
                            return;
                        }
                        else
                            cCalendar.set(Integer.parseInt(args[0].substring(0,4)), Integer.parseInt(args[0].substring(5,7)) - 1, Integer.parseInt(args[0].substring(8,10)));
			}
            // Without ID_NODE, the node comes from the OPE global constant
            // OPE_ID_NODE_BATCH_PRODUCT_PIH. The first matching row's value is parsed as a Long,
            // and a missing row ends the run.
            if (idNodeConnection == null)
            {
                Vector vResult = new Vector();
                vResult = com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte.search(conn, "GLOBAL_CTE = 'OPE_ID_NODE_BATCH_PRODUCT_PIH' AND MODULOS = 'OPE'", null);
                if (vResult != null && vResult.size() > 0)
                    idNodeConnection = new Long(((com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte)vResult.get(0)).getValor());
                else
                {
                    LOG_INSTANCE.trace("Error: [Falta definir la constante OPE_ID_NODE_BATCH_PRODUCT_PIH en la tabla CENBDT_GLOBAL_CTE]\r\n");
                    return;
                }
            }
            if (madeCommit == null)
                madeCommit = new Boolean(Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PRODUCTIV_NODE, COMMIT_DEFAULT_NODE).compareToIgnoreCase("TRUE") == 0);
            // Only the run without arguments computes the previous day; a DATE argument is used as
            // given.
            if (args.length == 0)
                cCalendar.add(Calendar.DATE, -1);
            if (executePlanif == null)
                executePlanif = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PRODUCTIV_NODE, EXE_PLANIF_DEFAULT).compareToIgnoreCase("TRUE") == 0;
            if (sendMail == null)
                sendMail = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PRODUCTIV_NODE, SEND_MAIL_DEFAULT).compareToIgnoreCase("TRUE") == 0;

            // The header supplies user, language, country, profile and connection for
            // insertResults, isSon and gestMail.
            com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.fillHeader(header, conn, errorBundle);
			// Calculates the configured node for the report date. startBatch logs any failure
			// itself, so insertResults still runs afterwards.
			startBatch(conn, errorBundle, userName, codLanguage, codCountry, userId, profileId, idNodeConnection, cCalendar.getTime(), madeCommit);
			// Builds one CenOpeResourceBundle per configured language, keyed by language code
			// only. A later row with the same language and another country replaces the earlier
			// bundle in the table.
			Vector vIdiomas = com.cydenex.ocen.bdi.persistence.CenbdtLanguage.search(header.getConn(), null, null);
            CenbdtLanguage pLanguage = null;
            Hashtable hsBundle = new Hashtable();
            for (int k = 0; k < vIdiomas.size(); k++)
            {
                pLanguage = (CenbdtLanguage)vIdiomas.get(k);
                String strLanguageCode = pLanguage.getLanguageCode();
                String strCountryCode = pLanguage.getCountryCode();
                ResourceBundle errorBundleIdioma = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle" + ".CenOpeResourceBundle", new Locale(strLanguageCode, strCountryCode));
                hsBundle.put(strLanguageCode, errorBundleIdioma);
            }
            // Stores the results for the same node and date, using the header's identity and the
            // per-language bundles.
            com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, cCalendar.getTime(), header.getUser(), header.getLanguage(), header.getCountry(), header.getProfile(), conn, errorBundle, hsBundle);

            // Unboxing here relies on executePlanif having been set from the argument or the
            // property.
            if (executePlanif)
            {
                // With no arguments the planning lookup uses the current day, while the
                // calculation above used the previous day.
                if (args.length > 0)
                    cCalendarToday.setTime(cCalendar.getTime());
                else
                    cCalendarToday.setTime(new java.util.Date());
                // Formats the date as YYYY/MM/DD with zero-padded month and day to match the
                // TO_DATE mask; month index 2 and day 5 give /03/05.
                String strDate = "" + cCalendarToday.get(Calendar.YEAR);
                if (cCalendarToday.get(Calendar.MONTH) + 1 < 10)
                    strDate += "/0" + (cCalendarToday.get(Calendar.MONTH) + 1);
                else
                    strDate += "/" + (cCalendarToday.get(Calendar.MONTH) + 1);
                if (cCalendarToday.get(Calendar.DAY_OF_MONTH) < 10)
                    strDate += "/0" + cCalendarToday.get(Calendar.DAY_OF_MONTH);
                else
                    strDate += "/" + cCalendarToday.get(Calendar.DAY_OF_MONTH);
                strWhere = "FECHA_EJEC =  TO_DATE('" + strDate + "','YYYY/MM/DD')";
                // Plannings due on that date, highest NIVEL first.
                vPlanif = com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd.search(conn, strWhere, "NIVEL DESC");
                if (vPlanif != null && vPlanif.size() > 0)
                {
                    bPlanif = true;
                    for (int i = 0; i < vPlanif.size(); i++)
                    {
                        bCalc = true;
                        pPlanif = (com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd)vPlanif.get(i);
                        // From here on, idNodeConnection names the planned element rather than the
                        // node given on the command line.
                        idNodeConnection = new Long(pPlanif.getIdSecuencial());
                        // The first element row found supplies the functional code used to compare
                        // this planning with overlapping ones below.
                        vList = com.cydenex.ocen.bdi.persistence.CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + idNodeConnection.longValue(), "");
                        pElemento = (CenbdeElementos)vList.get(0);
                        strCodFunc = pElemento.getCodFuncional();
                        // Selects other plannings due the same day whose element is this element
                        // or one of its ancestors, found by walking up from this element through
                        // COD_FUNCIONAL_PADRE, and whose range overlaps this one. A range matches
                        // if it starts on or before this start and ends on or after it, or if it
                        // starts within this range. With this planning on days 5 to 10, one on
                        // days 1 to 6 matches the first test and one on days 8 to 20 the second.
                        strWhere = "FECHA_EJEC = TO_DATE('" + strDate.toString() + "','YYYY/MM/DD') AND ID_SECUENCIAL IN " +
                                   "(SELECT ELE.ID_SECUENCIAL_ELEMENTOS" +
                                   " FROM CENBDE_ELEMENTOS ELE " +
                                   "START WITH ELE.ID_SECUENCIAL_ELEMENTOS =" + pPlanif.getIdSecuencial() + " " +
                                   "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AND ID_PLANIF <> " + pPlanif.getIdPlanif() + " AND " +
                                   "((FECHA_DESDE <=" + " TO_DATE('" + pPlanif.getFechaDesde().toString() + "','YYYY/MM/DD') AND " +
                                   "FECHA_HASTA >= TO_DATE('" + pPlanif.getFechaDesde().toString() + "','YYYY/MM/DD')) OR " +
                                   "(FECHA_DESDE >= TO_DATE('" + pPlanif.getFechaDesde().toString() + "','YYYY/MM/DD') AND " +
                                   "FECHA_DESDE <=" + " TO_DATE('" + pPlanif.getFechaHasta().toString() + "','YYYY/MM/DD')))";
                        vPlanifUp = com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd.search(conn, strWhere, "");
                        bHijo = false;
                        // Stops at the first match, leaving pPlanifUp as that planning. An equal
                        // functional code means a second planning on the same element; otherwise
                        // isSon decides the relation between the two codes.
                        for (int j = 0; j < vPlanifUp.size() && !bHijo; j++)
                        {
                            pPlanifUp = (com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd)vPlanifUp.get(j);
                            vList = com.cydenex.ocen.bdi.persistence.CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + pPlanifUp.getIdSecuencial(), "");
                            pElemento = (CenbdeElementos)vList.get(0);
                            strCodFuncPadre = pElemento.getCodFuncional();
                            if (strCodFunc.equals(strCodFuncPadre))
                                bHijo = true;
                            else
                                bHijo = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.isSon(strCodFuncPadre, strCodFunc, header);
                        }
                        sqlDateIni = pPlanif.getFechaDesde();
                        sqlDateFin = pPlanif.getFechaHasta();
                        // With no matching planning, every day from start to end inclusive is
                        // computed, stepping one day at a time with calculaFecha.
                        if (!bHijo)
                        {
                            for (Date sqlDate = sqlDateIni; sqlDate.compareTo(sqlDateFin) <= 0; sqlDate = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(sqlDate, 1))
                            {
    				            startBatch(conn, errorBundle, userName, codLanguage, codCountry, userId, profileId, idNodeConnection, sqlDate, madeCommit);
    				            com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, sqlDate, header.getUser(), header.getLanguage(), header.getCountry(), header.getProfile(), conn, errorBundle, hsBundle);
    				            // When commit is on, each day is committed on its own. The
    				            // connection is then returned and a fresh one taken, so later
    				            // calls, the final commit and the finally release all use the new
    				            // conn.
    				            if(madeCommit)
                                    conn.commit();
                                dbPool.freeConnection(strDB, "CenOpePadiEnelBatchProductSection", conn);
                                dbPool = Pool.getInstance();
		                        conn = dbPool.getConnection(strDB, "CenOpePadiEnelBatchProductSection");
                            }
                        }
                        else
                        {
                            // Overlap test between the two ranges; the branches below keep only
                            // the days of this planning that lie outside pPlanifUp's range.
                            if (pPlanif.getFechaHasta().compareTo(pPlanifUp.getFechaDesde()) >= 0 && pPlanif.getFechaDesde().compareTo(pPlanifUp.getFechaHasta()) <= 0)
                            {
                                // This range starts earlier and ends inside the other, so compute
                                // from this start to the day before the other starts; days 1 to 5
                                // against 4 to 9 give days 1 to 3.
                                if (pPlanif.getFechaDesde().compareTo(pPlanifUp.getFechaDesde()) < 0 && pPlanif.getFechaHasta().compareTo(pPlanifUp.getFechaDesde()) >= 0 && pPlanif.getFechaHasta().compareTo(pPlanifUp.getFechaHasta()) <= 0)
                                {
                                    sqlDateIni = pPlanif.getFechaDesde();
                                    sqlDateFin = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaDesde(), -1);
                                }
                                else if (pPlanif.getFechaDesde().compareTo(pPlanifUp.getFechaDesde()) >= 0 && pPlanif.getFechaHasta().compareTo(pPlanifUp.getFechaHasta()) <= 0)
                                {
                                    // Fully inside the other range, so nothing is computed for
                                    // this planning.
                                    bCalc = false;
                                }
                                else if (pPlanif.getFechaDesde().compareTo(pPlanifUp.getFechaDesde()) >= 0 && pPlanif.getFechaDesde().compareTo(pPlanifUp.getFechaHasta()) <= 0 && pPlanif.getFechaHasta().compareTo(pPlanifUp.getFechaHasta()) > 0)
                                {
                                    // Starts inside the other range and ends after it, so compute
                                    // from the day after the other ends up to this end; days 5 to
                                    // 12 against 1 to 9 give days 10 to 12.
                                    sqlDateIni = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaHasta(), 1);
                                    sqlDateFin = pPlanif.getFechaHasta();
                                }
                                else
                                {
                                    // Remaining case, where this range encloses the other. Both
                                    // flanks are computed here, and bCalc is cleared so the common
                                    // loop does not run them again; days 1 to 10 against 4 to 6
                                    // give days 1 to 3, then 7 to 10.
                                    bCalc = false;
                                    sqlDateIni = pPlanif.getFechaDesde();
                                    sqlDateFin = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaDesde(), -1);
                                    for (Date sqlDate = sqlDateIni; sqlDate.compareTo(sqlDateFin) <= 0; sqlDate = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(sqlDate, 1))
                                    {
            				            startBatch(conn, errorBundle, userName, codLanguage, codCountry, userId, profileId, idNodeConnection, sqlDate, madeCommit);
            				            com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, sqlDate, header.getUser(), header.getLanguage(), header.getCountry(), header.getProfile(), conn, errorBundle, hsBundle);
            				            if(madeCommit)
                                            conn.commit();
                                        dbPool.freeConnection(strDB, "CenOpePadiEnelBatchProductSection", conn);
                                        dbPool = Pool.getInstance();
        		                        conn = dbPool.getConnection(strDB, "CenOpePadiEnelBatchProductSection");
                                    }
                                    sqlDateIni = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaHasta(), 1);
                                    sqlDateFin = pPlanif.getFechaHasta();
                                    for (Date sqlDate = sqlDateIni; sqlDate.compareTo(sqlDateFin) <= 0; sqlDate = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(sqlDate, 1))
                                    {
            				            startBatch(conn, errorBundle, userName, codLanguage, codCountry, userId, profileId, idNodeConnection, sqlDate, madeCommit);
            				            com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, sqlDate, header.getUser(), header.getLanguage(), header.getCountry(), header.getProfile(), conn, errorBundle, hsBundle);
            				            if(madeCommit)
                                            conn.commit();
                                        dbPool.freeConnection(strDB, "CenOpePadiEnelBatchProductSection", conn);
                                        dbPool = Pool.getInstance();
        		                        conn = dbPool.getConnection(strDB, "CenOpePadiEnelBatchProductSection");
                                    }
                                }
                            }
                            else
                            {
                                // Ranges do not overlap, so the whole planned range is computed by
                                // the loop below.
                                sqlDateIni = pPlanif.getFechaDesde();
                                sqlDateFin = pPlanif.getFechaHasta();
                            }
                            // Runs the single span chosen above, one day at a time, with the same
                            // per-day commit and connection swap.
                            if (bCalc)
                            {
                                for (Date sqlDate = sqlDateIni; sqlDate.compareTo(sqlDateFin) <= 0; sqlDate = com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.calculaFecha(sqlDate, 1))
                                {
        				            startBatch(conn, errorBundle, userName, codLanguage, codCountry, userId, profileId, idNodeConnection, sqlDate, madeCommit);
        				            com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, sqlDate, header.getUser(), header.getLanguage(), header.getCountry(), header.getProfile(), conn, errorBundle, hsBundle);
        				            if(madeCommit)
                                        conn.commit();
                                    dbPool.freeConnection(strDB, "CenOpePadiEnelBatchProductSection", conn);
                                    dbPool = Pool.getInstance();
		                            conn = dbPool.getConnection(strDB, "CenOpePadiEnelBatchProductSection");
                                }
                            }
                        }
                        // Plannings flagged for recalculation go to setRecalculo after their days
                        // are computed, on the current connection.
                        if (pPlanif.getRecalculo())
                            com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.setRecalculo(pPlanif, conn, errorBundle);
                    }
                    // Mail is built from the whole list of plannings for the day, after all of
                    // them are processed.
                    if (sendMail)
                        com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper.gestMail(vPlanif, header, errorBundle);

                }
			}
            // Commits whatever remains uncommitted, on whichever connection is current.
            if(madeCommit)
                conn.commit();
		}
		catch (BusinessRuleException e)
		{
			// Failures end the run with the message logged; nothing is rethrown, so main returns
			// normally.
			LOG_INSTANCE.trace("Error: [" + e.toString() + "]\r\n");
		}
		catch (NumberFormatException e)
		{
			// Covers a non-numeric ID_NODE or date part, and also any other NumberFormatException
			// raised inside the try.
			LOG_INSTANCE.trace("Error: [El formato del parámetro DATE debe ser 'YYYY-MM-DD' y/o el parámetro ID_NODE debe ser de tipo Long]\r\n");
		}
		catch (Exception e)
		{
			LOG_INSTANCE.trace("Error: [" + e.toString() + "]\r\n");
		}
		finally
		{
			// The log is dumped on every exit path, including the early returns inside the try.
			LOG_INSTANCE.dump();
            // Releases whichever connection conn points to at this moment; an early return before
            // getConnection leaves conn null, and nothing is released.
            if(conn != null && strDB != null)
                dbPool.freeConnection(strDB, "CenOpePadiEnelBatchProductSection", conn);
		}
	}

	/**
	 * With null or empty args this only logs start and end. Otherwise every operation code goes to
	 * the monthly production calculation init. The calling class name is passed through and later
	 * labels the pooled connection.
	 */
	public void batchBridgeConnector
	(
	    int iBatchOperation,
	    String strCallingClass,
	    Object... args
	) throws SQLException,
			 BusinessRuleException,
			 GcqsQuerySystemException,
			 GcgcCorruptedRegisterException,
			 InvalidRequest,
			 InvalidResult
	{
	    Log.getInstance().info("Inicio batchBridgeConnector");

	    if (args != null && args.length > 0)
	    {
		    Log.getInstance().trace(String.format(
			    "Recibidos [%d] argumentos",
			    args.length
			));
	        Log.getInstance().trace(String.format(
	            "Requerimiento desde [%s] class",
	            strCallingClass
	        ));
	        switch (iBatchOperation)
	        {
		        default:
                    this.cenOpePdpMonthlyProdCalcProcBatchInit(
                        strCallingClass,
                        args
                    );

                    break;
	        }
		}

        Log.getInstance().info("Termina batchBridgeConnector");
    }

	/**
	 * Logs the parameters, builds a CenOpePadiEnelBatchHelper bound to the given connection,
	 * locale, user, profile and date, and runs the productivity section calculation for the node.
	 * Any exception, including one from the helper, is logged and not rethrown, so callers go on
	 * to insertResults regardless.
	 */
	private static void startBatch(Connection conn, ResourceBundle resourceBundle, String userName, String codLanguage, String codCountry, long userId, long profileId, Long idNodeConnection, java.util.Date dateReport, boolean madeCommit) throws BusinessRuleException
	{
		try
		{
			LOG_INSTANCE.trace("*****************************************\n");
			LOG_INSTANCE.trace("Se ejecutará el proceso BATCH del parte diario para el cálculo de medidas correspondientes a la sección de PRODUCTIVIDAD con los parámetros:\n");
			// Converted to java.sql.Date for DateTime formatting.
			LOG_INSTANCE.trace("DATE = " + DateTime.DateTimeToString(new java.sql.Date(dateReport.getTime())) + "\r\n");
			LOG_INSTANCE.trace("COMMIT = " + madeCommit + "\n");
			LOG_INSTANCE.trace("ID_NODE = " + idNodeConnection.toString() + "\r\n");
			LOG_INSTANCE.trace("*****************************************\n");

			CenOpePadiEnelBatchHelper cCenOpePadiEnelBatchHelper = new CenOpePadiEnelBatchHelper(conn, codLanguage, codCountry, userId, userName, profileId, resourceBundle, dateReport);

			cCenOpePadiEnelBatchHelper.batchCenOpePadiEnelCalcValuesMeasurementsProductSection(idNodeConnection, madeCommit);

			LOG_INSTANCE.trace("Fin del proceso BATCH\r\n");
		}
		catch (Exception e)
		{
			LOG_INSTANCE.trace("Error: [" + e.toString() + "]\r\n");
		}
	}

	/**
	 * Expects args laid out as data, position, bundle. Index 1 is the installation id and index 2
	 * the ResourceBundle. Every other index is cast to CenOpePdpMonthlyProdCalcProcData, so an
	 * argument past the third replaces the data object. A wrong type at index 0, 2 or later raises
	 * ClassCastException before validation runs.
	 */
	private void cenOpePdpMonthlyProdCalcProcBatchInit
	(
	    String strCallingClass,
        Object... args
	) throws       SQLException,
				   BusinessRuleException,
				   GcqsQuerySystemException,
				   GcgcCorruptedRegisterException,
				   InvalidRequest,
				   InvalidResult
	{
	    CenOpePdpMonthlyProdCalcProcData
	        oData
        =
            null
        ;
        ResourceBundle
            oBundle
        =
            null
        ;
        int
            iErr
        =
            -1
        ;
        boolean
            bErr
        =
            false
        ;
        String
            strErrId
        =
            "CenOpePdpMonthlyProdCalcProcBatchInitErr"
        ,
            strErrM
        =
            null
        ;
        long
            install
        =
            -1l
        ;
        Object
            oPos
        =
            null
        ,
            data
        =
            null
        ;

        int
            iArgsCounter
        =
            3
        ;



        // Fewer than three arguments is rejected with error code 100.
        if (args.length < iArgsCounter)
        {
            throw new CenBusinessRuleException(
    			100,
	        	strErrId,
		        "Número de argumentos insuficientes"
		    );
        }

        for (int i = 0; i < args.length; i++)
        {
            data = args[i];

            switch (i)
            {
                case 1:
                    oPos = data;

                    break;
                case 2:
                    oBundle = (ResourceBundle)data;

                    break;
                default:
                    oData = (CenOpePdpMonthlyProdCalcProcData)data;
            }
        }

        // Returns -1 when all three values are usable, otherwise 1, 2 or 3 for the first one that
        // is not.
        iErr = this.cenOpePdpMonthlyProdCalcProcBatchInitCheck(
            oData,
            oBundle,
            oPos
        );
        bErr = iErr > 0;

        // Each failure code maps to its own message, and all are thrown with error code 100.
        if (bErr)
        {
            switch (iErr)
            {
                case 1:
                    strErrM = "Objecto [CenOpePdpMonthlyProdCalcProcData] NULO";

                    break;
                case 2:
                    strErrM = "Objecto [ResourceBundle] NULO";

                    break;
                default:
                    strErrM = "Posición NO validada";

                    break;
            }

            throw new CenBusinessRuleException(
	    	    100,
		    	strErrId,
			    strErrM
		    );
        }

        // The check has confirmed a Long, so the installation id is unboxed here.
        install = ((Long)oPos).longValue();
        this.cenOpePdpMonthlyProdCalcProcBatchExe(
            strCallingClass,
            oData,
            oBundle,
            install
        );


    }

	/**
	 * Checks in a fixed order and reports only the first failure: 1 for null data, 2 for a null
	 * bundle, 3 for a position that is null or not a Long; -1 means all passed. For example, null
	 * data together with a null bundle returns 1.
	 */
	private int cenOpePdpMonthlyProdCalcProcBatchInitCheck
	(
	    CenOpePdpMonthlyProdCalcProcData oData,
        ResourceBundle oBundle,
        Object iPos
	)
	{
	    int
	        iErr
	    =
	        -1
	    ;


	    if (oData == null)
	    {
	        iErr = 1;
	    }

	    if (iErr < 0 && oBundle == null)
	    {
            iErr = 2;
        }

        if (iErr < 0 && (iPos == null || (iPos instanceof Long == false)))
        {
            iErr = 3;
        }


	    return
	        iErr;
	}


	/**
	 * Takes its own pooled connection under the data's database profile, labelled with the calling
	 * class. It then runs the monthly production calculation for the installation through
	 * CenOpePadiEnelBatchHelper and commits. The connection is released in finally whether or not
	 * the calculation throws; on an exception nothing is committed here, and the exception reaches
	 * the caller.
	 */
	private void cenOpePdpMonthlyProdCalcProcBatchExe
	(
	    String strCallingClass,
	    CenOpePdpMonthlyProdCalcProcData oData,
        ResourceBundle oBundle,
	    long installation
	) throws SQLException,
	         BusinessRuleException,
             GcqsQuerySystemException,
             GcgcCorruptedRegisterException,
             InvalidRequest,
             InvalidResult
	{
	    Connection
            conn
        =
            null
        ;
        Pool
            dbPool
        =
            null
        ;
	    CenOpePadiEnelBatchHelper
	        helper
        =
            null
        ;
        // Method name passed to the helper together with the installation id.
        String
            strSpillsMethod
        =
            "CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS"
        ;
        String
            strErrID
        =
            "cenOpePdpMonthlyProdCalcProcBatchExeError"
        ;


        Log.getInstance().trace(
            "Inicio de la ejecución asociada al Batch: ".concat(
                "CenOpePdpMonthlyProdCalcProcBatch"
            )
        );


	    dbPool = Pool.getInstance();
        // Obtained outside the try, so a failure here propagates before any release call.
        conn = dbPool.getConnection(
			oData.getDbProfileName(),
            strCallingClass
        );

        try
        {
        // The helper's report date is taken from the data object's date.
        helper = new CenOpePadiEnelBatchHelper(
		    conn,
            oData.getCodLanguage(),
		    oData.getCodCountry(),
		    oData.getUserId(),
		    oData.getUserName(),
            oData.getProfileId(),
            oBundle,
		    oData.getDate().getTime()
        );


        helper.cenOpePdpMonthlyProdCalcProcBatchExe(
            installation,
            strSpillsMethod
        );


        // The commit here is unconditional, unlike main, where it depends on the COMMIT flag.
        conn.commit();
        }
        finally
        {
            dbPool.freeConnection(oData.getDbProfileName(), strCallingClass, conn);
        }



    }

}
