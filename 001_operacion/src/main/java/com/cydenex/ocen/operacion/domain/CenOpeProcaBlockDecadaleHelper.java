package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeProcaDecadale;
import com.cydenex.ocen.operacion.persistence.CenopeProcaRelDiarioDecad;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeProcaBlockDecadaleHelper {
    /**
     * Recorded as the update program on every row this helper writes.
     */
    private static final String _CLASS_NAME =
        "com.cydenex.ocen.operacion.domain.CenOpeProcaUpdateDecadaleHelper";
    private static final String _FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String _FORMAT_DATE_SQL = "YYYY-MM-DD HH24:MI:SS";
    /**
     * Shape of the query arguments: one query taking two arguments, with each result row read as
     * one column.
     */
    private static final int _NUMBER_ARGUMENTS = 2;
    private static final int _NUMBER_QUERIES = 1;
    private static final int _NUMBER_COLUMNS_QS = 1;
    private static final String _STR_METHOD_GET_ID_PROCA_DECADALE =
        "CENOPE_MET_PROCA_GET_ID_PROCA_DECADALE";
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final int _INPUT = 0;
    private static final String _QUERY_SYSTEM_ERROR =
        "ErrorWhileOperatingQuerySystem";
    private static final String _ERROR_XML = "InvalidRequestXMLFormat";
    // campo necesario para extraer el tipo de relación
    // que vincula un apunte con su descarte
    private static final String _RELA_BLOCK_PLAN = "ProcaRelaDesApunteBloqDec";
    /**
     * Relation names passed in pairs to insertRela: the block pair when bFlag is set, the
     * validation pair when bConvalida is set.
     */
    private static final String _RELA_CONV_PLAN = "ProcaRelaDesApunteConvDec";
    private static final String _RELA_DESC_BLOCK_PLAN =
        "ProcaRelaDesDescBloqDec";
    private static final String _RELA_DESC_CONV_PLAN =
        "ProcaRelaDesDescConvDec";

    /**
     *Este método crea el primer registro cronologicamente hablando de una decada
     * y todos los registros de la decada con idDecadale=idCreadoAntes
     *Si la decada ya estaba creada se actualizan todos los registros de la decada
     * y se bloquean/desbloquean dependiendo del valor del flag
     *@param loIdSeqElementos Identificador del la secuencia de elementos a
     * bloquear/desbloquear
     *@param loIdDecadale Identificador del plan decadale, o 0 para buscarlo o crearlo
     *@param dFecha Fecha de los datos a actualizar
     *@param dFechaIni Fecha desde donde bloquear
     *@param dFechaFin Rango de bloqueo
     *@param bFlag Flag de bloqueo
     *@param conn Conexión con la base de datos
     *@param loIdUser Identificador del usuario
     *@param object Información del entrono de ejecucion
     *@return Devuelve el idDecadale creado o obtenido
     *@exception SQLException
     *@exception GcgcCorruptedRegisterException
     *@exception InvalidRequest
     *@exception isf.util.GcqsQuerySystemException
     *@exception IllegalArgumentException
     *@exception BusinessRuleException
     */
    public static long blockDecadale(long loIdSeqElementos, long loIdDecadale,
                                     Date dFecha, Date dFechaIni,
                                     Date dFechaFin, boolean bFlag,
                                     Connection conn, long loIdUser,
                                     ExecuteObject object) throws
            SQLException, GcgcCorruptedRegisterException, InvalidRequest,
                                  IllegalArgumentException,
                                  BusinessRuleException,
                                  GcqsQuerySystemException {
        // Keeps the validation flag false, so with bFlag false this call reverts validation.
        return blockDecadale(loIdSeqElementos, loIdDecadale, dFecha, dFechaIni,
                             dFechaFin, bFlag, false, conn, loIdUser, object);
    }

    /**
     * If loIdDecadale is not 0, it is used as is: no lookup, no creation and no day walk happen,
     * and only the state of that plan is updated. With 0, the plan is looked up and created when
     * missing. Every daily plan of the period is then processed before the state update.
     */
    public static long blockDecadale(long loIdSeqElementos, long loIdDecadale,
                                     Date dFecha, Date dFechaIni,
                                     Date dFechaFin, boolean bFlag,
                                     boolean bConvalida, Connection conn,
                                     long loIdUser,
                                     ExecuteObject object) throws
            SQLException, GcgcCorruptedRegisterException, InvalidRequest,
                                  IllegalArgumentException,
                                  BusinessRuleException, GcqsQuerySystemException {
        Calendar cal = null;
        Date dtFecIni = null;
        Date dtFecFin = null;
        long lIdPlan = 0;
        long lIdDecadale = 0;
        String strWhere = null;
        Vector vRes = null;
        CenopeProcaDecadale cenopeProcaDecadale = null;
        CenOpeProcaPlanData planData = null;
        boolean bUpdOptimistLock = false;
        // tipo de mercado sin informar
        String strTipoMercado = null;

        dtFecIni = dFechaIni;
        dtFecFin = dFechaFin;

        //creamos plan decadale si no existe
        if (loIdDecadale != 0) {
            //ha venido con id decadale se usa el id que paso
            lIdDecadale = loIdDecadale;
        } else {
            //if -1 no existe plan decadale se crea
            lIdDecadale = getIdProcaDecadale(loIdSeqElementos, dFecha, object);
            // -1 is the lookup's value for not found. The new plan starts in the elaboration
            // state.
            if (lIdDecadale == -1) {
                lIdDecadale = creaPlanDecadale(conn, dFecha, dFechaIni,
                                               dFechaFin, loIdUser);
            }

            //nos recorremos los dias de la decada
            cal = Calendar.getInstance();
            // The walk includes both ends: a period starting on day 1 and ending on day 10 runs
            // ten times. Dates are compared with their time of day, so an end date with an earlier
            // time than the start skips the last day. A start after the end runs no day at all,
            // while the decadale state is still updated.
            while (!dtFecIni.after(dtFecFin)) {
                //ejecutar el bloque diario
                lIdPlan =
                        CenOpeProcaBlockPlanHelper.blockPlan(loIdSeqElementos, dtFecIni, bFlag, bConvalida,
                                                             conn, loIdUser,
                                                             strTipoMercado, object);

                //comprobar si existe la relación entre el plan diario y el decadale
                strWhere =
                        " ID_PROCA_DECADALE = " + lIdDecadale + " AND ID_PLAN = " +
                        lIdPlan;
                vRes = CenopeProcaRelDiarioDecad.search(conn, strWhere, null);
                // Se comporueba si existe registro, en caso contrario se crea la relación
                if (null == vRes || vRes.size() == 0) {
                    //no existe la relacion de planes la crea
                    CenopeProcaRelDiarioDecad cenopeProcaRelDiario =
                        new CenopeProcaRelDiarioDecad();
                    cenopeProcaRelDiario.newId(conn);
                    cenopeProcaRelDiario.setIdProcaDecadale(lIdDecadale);
                    cenopeProcaRelDiario.setIdPlan(lIdPlan);
                    cenopeProcaRelDiario.setCreateDate(new java.sql.Date(new Date().
                            getTime()));
                    cenopeProcaRelDiario.setUpdateUser("" + loIdUser);
                    cenopeProcaRelDiario.setUpdateDate(new java.sql.Date(new Date().
                            getTime()));
                    cenopeProcaRelDiario.setUpdateProgram(_CLASS_NAME);
                    cenopeProcaRelDiario.setOptimistLock(1);
                    cenopeProcaRelDiario.insert(conn);
                }
                //pasar al dia siguiente
                cal.setTime(dtFecIni);
                // The default calendar is lenient, so the day rolls over month and year ends; for
                // example, day 31 plus one becomes day 1 of the next month. A new Date is produced
                // each time, so the caller's start date is not modified.
                cal.set(cal.DATE, cal.get(cal.DATE) + 1);
                dtFecIni = cal.getTime();
            }
        }

        //pongo bloqueo/desbloqueo en el plan
        cenopeProcaDecadale = CenopeProcaDecadale.read(conn, lIdDecadale);

        cenopeProcaDecadale.setUpdateDate(new java.sql.Date(new Date().
                getTime()));
        cenopeProcaDecadale.setUpdateUser("" + loIdUser);
        cenopeProcaDecadale.setUpdateProgram(_CLASS_NAME);

        // Both flags false means validation is undone: the validation date and user are cleared
        // and the state returns to elaboration. If both flags are true, the validation state wins
        // because it is set after the blocked state, and both relation kinds are inserted.
        if (bFlag == false && bConvalida == false) {
            // Desconvalidar: el estado vuelve a elaboración
            cenopeProcaDecadale.setNullFecConvalida();
            cenopeProcaDecadale.setNullCodUsuarioConv();
            cenopeProcaDecadale.setCodEstado(CenOpeShared.getProcaEstElaboracionDeca());
        } else {
            if (bFlag) {
                cenopeProcaDecadale.setCodEstado(CenOpeShared.getProcaEstBlockDeca());
                CenOpeProcaPlanesRelaHelper.insertRela(object,
                                                       new java.sql.Date(dFecha.getTime()),
                                                       loIdSeqElementos, true,
                                                       loIdUser,
                                                       new java.sql.Date(dFechaIni.getTime()),
                                                       new java.sql.Date(dFechaFin.getTime()),
                                                       _RELA_BLOCK_PLAN,
                                                       _RELA_DESC_BLOCK_PLAN);
            }
            if (bConvalida) {
                cenopeProcaDecadale.setCodEstado(CenOpeShared.getProcaEstConvalidacionDeca());
                CenOpeProcaPlanesRelaHelper.insertRela(object,
                                                       new java.sql.Date(dFecha.getTime()),
                                                       loIdSeqElementos, true,
                                                       loIdUser,
                                                       new java.sql.Date(dFechaIni.getTime()),
                                                       new java.sql.Date(dFechaFin.getTime()),
                                                       _RELA_CONV_PLAN,
                                                       _RELA_DESC_CONV_PLAN);
            }
            // Set whenever either flag is true, including a block without validation.
            cenopeProcaDecadale.setFecConvalidaExtended(new java.sql.Date(new Date().
                    getTime()));
            cenopeProcaDecadale.setCodUsuarioConv("" + loIdUser);
        }
        // All state and audit changes are written in one update on the caller's connection, so
        // they commit or roll back together with the daily work.
        cenopeProcaDecadale.update(conn);
        return lIdDecadale;
    }

    /**
     * Este método obtiene el identificador del plan decadale de una agrupacion y etapa a partir
     * de la fecha del plan
     * @param lIdSecElementos Identificador de la secuencia de elementos
     * @param fecPlan Fecha del plan
     * @param object Información del entrono de ejecucion
     * @exception CenBusinessRuleException
     * @return Identificador del plan, o -1 si no existe
     */
    public static long getIdProcaDecadale(long lIdSecElementos, Date fecPlan,
                                          ExecuteObject object) throws CenBusinessRuleException {
        // Stays -1 when the query returns no list or no rows.
        long idProca = -1;
        // Arrays with the arguments to supply the queryS.S.
        Object[][] objArg = null;
        Object[][] objSummary = null;
        Object[] objRow = null;
        List listData = null;
        List listSummary = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(_FORMAT_DATE);
        // One query with two arguments: the plan date as text, then the element sequence id as
        // text. This order must match the query the method name refers to.
        objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
        objArg[0][0] = dateFormat.format(fecPlan);
        objArg[0][1] = "" + lIdSecElementos;

        // Call the Query Dispatcher and get the results
        listData =
                CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_GET_ID_PROCA_DECADALE,
                                                  object, object.getConnection());
        if (listData != null && !listData.isEmpty()) {
            listSummary = (java.util.List) ((Vector) listData).elementAt(0);
            if (listSummary != null && !listSummary.isEmpty()) {
                int INT_ROWS = listSummary.size();
                objSummary = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
                for (int i = INT_ROWS - 1; i >= 0; i--) {
                    objRow = new Object[_NUMBER_COLUMNS_QS];
                    objRow = (Object[]) ((Vector) listSummary).elementAt(i);
                    objSummary[i] = objRow;
                }
                // Only the first column of the first row is used. It must read as a number,
                // otherwise a NumberFormatException propagates.
                idProca = new Long(objSummary[0][0].toString()).longValue();
            }
        }

        return idProca;
    }

    /**
     * Obtiene todos los planes diario entre las fechas dadas y fecha del plan a partir del id del plan
     * @param loIdSeqElementos Identificador de la secuencia de elementos
     * @param dFecha Fecha de los datos
     * @param dFechaIni Fecha desde donde bloquear
     * @param dFechaFin Rango de bloqueo
     * @param object Información del entrono de ejecucion
     * @exception CenBusinessRuleException
     * @exception SQLException
     * @exception GcgcCorruptedRegisterException
     * @return Datos del plan
     */
    private static CenOpeProcaPlanData getPlan(long loIdSeqElementos,
                                               Date dFecha, Date dFechaIni,
                                               Date dFechaFin,
                                               ExecuteObject object) throws
            CenBusinessRuleException, SQLException,
            GcgcCorruptedRegisterException {
        CenOpeProcaPlanData planData = null;

        try {
            planData =
                    CenOpeProcaHelper.getPlanDiario(object, new Long(loIdSeqElementos),
                                                    dFecha, dFechaIni, dFechaFin);
        } catch (InvalidRequest e) {
            String KEY = _ERROR_XML;
            String MESSAGE =
                String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            String KEY = _QUERY_SYSTEM_ERROR;
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        return planData;
    }

    /**
     * Crea un plan decadale
     * @param conn Conexión con la base de datos
     * @param dFecha Fecha
     * @param loIdUser Identificador del usuario
     * @param dFechaIni Fecha desde donde bloquear
     * @param dFechaFin Rango de bloqueo
     * @exception CenBusinessRuleException
     * @exception SQLException
     * @return Identificador del plan
     */
    private static long creaPlanDecadale(Connection conn, Date dFecha,
                                         Date dFechaIni, Date dFechaFin,
                                         long loIdUser) throws SQLException,
            CenBusinessRuleException {
        CenopeProcaDecadale cenopeProcaDecadale = null;

        cenopeProcaDecadale = new CenopeProcaDecadale();
        // The id is assigned before the insert, and that same id is returned to the caller.
        cenopeProcaDecadale.newId(conn);
        // New plans start in elaboration with no validation date or user, and the period bounds
        // come from the request.
        cenopeProcaDecadale.setCodEstado(CenOpeShared.getProcaEstElaboracionDeca());
        cenopeProcaDecadale.setFecPlan(new java.sql.Date(dFecha.getTime()));
        cenopeProcaDecadale.setFecIniPeriodo(new java.sql.Date(dFechaIni.getTime()));
        cenopeProcaDecadale.setFecFinPeriodo(new java.sql.Date(dFechaFin.getTime()));
        cenopeProcaDecadale.setNullFecConvalida();
        cenopeProcaDecadale.setNullCodUsuarioConv();
        cenopeProcaDecadale.setCreateDate(new java.sql.Date(new Date().getTime()));
        cenopeProcaDecadale.setUpdateDate(new java.sql.Date(new Date().getTime()));
        cenopeProcaDecadale.setUpdateUser("" + loIdUser);
        cenopeProcaDecadale.setUpdateProgram(_CLASS_NAME);
        // New rows start with optimistic lock version 1, as do the daily links.
        cenopeProcaDecadale.setOptimistLock(1);

        cenopeProcaDecadale.insert(conn);

        return cenopeProcaDecadale.getIdProcaDecadale();
    }
}
