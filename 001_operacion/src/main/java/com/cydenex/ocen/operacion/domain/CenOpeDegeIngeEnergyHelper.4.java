package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Static helpers that load DEGE and INGE tramos overlapping a time window and order them by
 * available power. The caller owns the connection, and nothing here closes or commits it.
 */
public class CenOpeDegeIngeEnergyHelper {

    /**
     * Reads the DEGE tramos that overlap the window for codFuncion and the given groups. Rows come
     * back in query order, unsorted. No match gives an empty list, never null, and a null
     * listGroups throws at the first size test.
     */
    private static ArrayList obtainDegeTramosSolapadas (Connection conn, String language, String country,
                                                        ArrayList listGroups, String codFuncion,
                                                        Timestamp tsFecHorIni, Timestamp tsFecHorFin,
                                                        long idDegeDescargo, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosDege = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();
        
        try {
            aux.addElement (codFuncion);
            // Timestamps reach the query as Timestamp.toString text (yyyy-mm-dd
            // hh:mm:ss.fffffffff). A null bound throws NullPointerException before any query is
            // built.
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            // with up to 500 groups the filter is done by the query itself
            if (listGroups.size () <= 500) {
                aux.addElement (arrWhereGroups);
            }

            Vector vec_ArgumentsValues = new Vector ();
            vec_ArgumentsValues.addElement (aux);

            // This test must match the one that builds the arguments. The _GRUPOS method takes the
            // group array as its fourth argument, and the plain method gets only three.
            if (listGroups.size () <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size () <= 500) {
                // The result-set name pairs with the method chosen above, and both hang on the
                // same size test.
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // With bDelete false every row is kept. With bDelete true, the tramos of
                    // idDegeDescargo itself are left out.
                    if (!bDelete || ((!(rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo))))  {
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setIdTramo (rs.getLong("ID_DEGE_TRAMOS"));
                        tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                        tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        // This tag tells DEGE tramos from INGE tramos, since both use the
                        // DegeIngeTramo type.
                        tramo.setTipoIndisp("DEGE");
                        listTramosDege.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo();

                    // Above 500 groups the query is not filtered by group, so a row is kept only
                    // if COD_NODO_ASOCIADO is in listGroups. That needs listGroups to hold
                    // Strings, and each row pays a linear scan of the list.
                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!bDelete || ((!(rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo)))) {
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setIdTramo (rs.getLong("ID_DEGE_TRAMOS"));
                            tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                            tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("DEGE");
                            listTramosDege.add (tramo);
                        }
                    }
                }
            }
        } finally {
            // Runs on success and on failure alike, so the statements are released even when
            // execute or a column read throws. The connection stays open for the caller.
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosDege);
    }

    /**
     * INGE counterpart of the DEGE lookup, keyed on ID_INGE_INCIDENCIA and ID_INGE_TRAMOS, with
     * the same 500-group split and bDelete rule.
     */
    public static ArrayList obtainIngeTramosSolapadas (Connection conn, String language, String country,
                                                       ArrayList listGroups, String codFuncion,
                                                       Timestamp tsFecHorIni, Timestamp tsFecHorFin,
                                                       long idIngeIncidencia, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosDege = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();
        
        try {
            aux.addElement (codFuncion);
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            if (listGroups.size() <= 500) {
                aux.addElement (arrWhereGroups);
            }

            Vector vec_ArgumentsValues = new Vector ();
            vec_ArgumentsValues.addElement (aux);

            if (listGroups.size() <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size() <= 500) {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // With bDelete false every row is kept. With bDelete true, the tramos of
                    // idIngeIncidencia itself are left out.
                    if (!bDelete || (!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia))) {
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setIdTramo (rs.getLong("ID_INGE_TRAMOS"));
                        tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                        tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        tramo.setTipoIndisp("INGE");
                        listTramosDege.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!bDelete || ((!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia))))  {
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setIdTramo (rs.getLong("ID_INGE_TRAMOS"));
                            tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                            tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("INGE");
                            listTramosDege.add (tramo);
                        }
                    }
                }
            }
        } finally {
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosDege);
    }

    /**
     * Like obtainIngeTramosSolapadas, but it uses the _ACUM queries, adds tsFecHorSol as an
     * argument and fills fewer fields on each tramo.
     */
    public static ArrayList obtainIngeTramosSolapadasPost (Connection conn, String language, String country,
                                                       ArrayList listGroups, String codFuncion,
                                                       Timestamp tsFecHorIni, Timestamp tsFecHorFin,Timestamp tsFecHorSol,
                                                       long idIngeIncidencia, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosInge = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();
        try {
            aux.addElement (codFuncion);
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            if (listGroups.size() <= 500) {
                aux.addElement (arrWhereGroups);
            }

            // tsFecHorSol follows the group array, so it is the fifth argument with the group
            // filter and the fourth without it. Its position decides what the query binds.
            aux.addElement(tsFecHorSol.toString());

            Vector vec_ArgumentsValues = new Vector ();
            vec_ArgumentsValues.addElement (aux);

            if (listGroups.size() <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size() <= 500) {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // bDelete is not read here: the tramos of idIngeIncidencia are left out
                    // whatever it holds.
                    if (!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia)) {
                        // Tramo id, available power, creation date and unavailable energy are not
                        // set from this query, while the orderList sorts read available power and
                        // creation date.
                        tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        tramo.setTipoIndisp("INGE");
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        listTramosInge.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia)) {
                            tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("INGE");
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            listTramosInge.add (tramo);
                        }
                    }
                }
            }
        } finally {
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosInge);
    }

    /**
     * DEGE counterpart of the INGE _ACUM lookup, with the same argument order and the same reduced
     * set of fields.
     */
    private static ArrayList obtainDegeTramosSolapadasPost (Connection conn, String language, String country,
                                                        ArrayList listGroups, String codFuncion,
                                                        Timestamp tsFecHorIni, Timestamp tsFecHorFin,Timestamp tsFecHorSol,
                                                        long idDegeDescargo, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosDege = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();

        try {
            aux.addElement (codFuncion);
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            if (listGroups.size() <= 500) {
                aux.addElement (arrWhereGroups);
            }

            // As in the INGE variant, tsFecHorSol is the fifth argument with the group filter and
            // the fourth without it.
            aux.add(tsFecHorSol.toString());

            Vector vec_ArgumentsValues = new Vector ();
            vec_ArgumentsValues.addElement (aux);

            if (listGroups.size() <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size() <= 500) {
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // bDelete is not read here: the tramos of idDegeDescargo are left out whatever
                    // it holds.
                    if (!((rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo))) {
                        tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        tramo.setTipoIndisp("DEGE");
                        listTramosDege.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!((rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo)))  {
                            tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("DEGE");
                            listTramosDege.add (tramo);
                        }
                    }
                }
            }
        } finally {
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosDege);
    }

    /**
     * Insertion sort into a new list, highest available power first. On a power tie the earlier
     * creation date goes first, and full ties keep input order. Every tie reads the creation date,
     * so tied tramos need one set. For example, 50, 80 (t2), 80 (t1) gives 80 (t1), 80 (t2), 50.
     * Empty input gives an empty list, and the cost grows with the square of the size.
     */
    public static ArrayList orderListByPotDispDesc (ArrayList listTramos) {
        ArrayList listTramosOrder = new ArrayList ();
        
        if (!listTramos.isEmpty ()) {
            for (int iTramo = 0; iTramo < listTramos.size (); iTramo++) {
                DegeIngeTramo tramo = (DegeIngeTramo) listTramos.get (iTramo);

                boolean isInserted = false;
                for (int iOrder = 0; iOrder < listTramosOrder.size () && !isInserted; iOrder++) {

                    DegeIngeTramo tramoOrder = (DegeIngeTramo) listTramosOrder.get (iOrder);
                    if (tramo.getPotDisponible () > tramoOrder.getPotDisponible ()) {
                        listTramosOrder.add (iOrder, tramo);
                        isInserted = true;
                    } else if (tramo.getPotDisponible () == tramoOrder.getPotDisponible ()) {
                        // A later creation date moves on to the next slot, which places the tramo
                        // behind every tied one created before it.
                        if (tramo.getTsFecCreacion ().compareTo (tramoOrder.getTsFecCreacion()) < 0) {
                            listTramosOrder.add (iOrder, tramo);
                            isInserted = true;
                        }
                    }
                }
                if (!isInserted) {
                    listTramosOrder.add (tramo);
                }
            }
        }
        return (listTramosOrder);
    }



    /**
     * Sorts by available power, highest first, into a new list and leaves the input unchanged. A
     * tramo that wins a power tie takes the listed one's place, and the replaced tramo leaves the
     * result, so the result can hold fewer tramos than the input.
     */
    public static ArrayList orderListByPotDispDescConAnu (ArrayList listTramos) {
        ArrayList listTramosOrder = new ArrayList ();

        if (!listTramos.isEmpty ()) {
            for (int iTramo = 0; iTramo < listTramos.size (); iTramo++) {
                DegeIngeTramo tramo = (DegeIngeTramo) listTramos.get (iTramo);

                boolean isInserted = false;
                boolean bEquals = false;
                for (int iOrder = 0; iOrder < listTramosOrder.size () && !isInserted; iOrder++) {

                    DegeIngeTramo tramoOrder = (DegeIngeTramo) listTramosOrder.get (iOrder);
                    if (tramo.getPotDisponible () > tramoOrder.getPotDisponible ()) {
                        listTramosOrder.add (iOrder, tramo);
                        isInserted = true;
                    } else if (tramo.getPotDisponible () == tramoOrder.getPotDisponible ()) {
                        // Once a tie has been seen, the tramo is never appended at the end, even
                        // if it loses the tie.
                        bEquals = true;
                        // same available power: the entry replaces the listed one
                        if (tramo.getEneIndisponible () > tramoOrder.getEneIndisponible ()
                            || (tramo.getEneIndisponible () == tramoOrder.getEneIndisponible ()
                                && tramo.getTsFecCreacion ().compareTo(tramoOrder.getTsFecCreacion()) < 0)) {
                            // Removing and then adding at the same index keeps the slot's position
                            // and the list size.
                            listTramosOrder.remove(iOrder);
                            listTramosOrder.add (iOrder, tramo);
                            isInserted = true;
                        }
                    }
                }
                if (!isInserted && !bEquals) {
                    listTramosOrder.add (tramo);
                }
            }
        }
        return (listTramosOrder);
    }

    /**
     * Mirror of the descending sort: lowest available power first, and on a tie the later creation
     * date goes first. For example, 80 (t1), 50, 80 (t2) gives 50, 80 (t2), 80 (t1).
     */
    public static ArrayList orderListByPotDispAsc (ArrayList listTramos) {
        ArrayList listTramosOrder = new ArrayList ();

        if (!listTramos.isEmpty ()) {
            for (int iTramo = 0; iTramo < listTramos.size (); iTramo++) {
                DegeIngeTramo tramo = (DegeIngeTramo) listTramos.get (iTramo);

                boolean isInserted = false;
                for (int iOrder = 0; iOrder < listTramosOrder.size () && !isInserted; iOrder++) {
                    DegeIngeTramo tramoOrder = (DegeIngeTramo) listTramosOrder.get (iOrder);

                    if (tramo.getPotDisponible () < tramoOrder.getPotDisponible ()) {
                        listTramosOrder.add (iOrder, tramo);
                        isInserted = true;
                    } else if (tramo.getPotDisponible () == tramoOrder.getPotDisponible ()) {
                        if (tramo.getTsFecCreacion ().compareTo(tramoOrder.getTsFecCreacion ()) > 0) {
                            listTramosOrder.add (iOrder, tramo);
                            isInserted = true;
                        }
                    }
                }
                if (!isInserted) {
                    listTramosOrder.add (tramo);
                }
            }
        }
        return (listTramosOrder);
    }
}
