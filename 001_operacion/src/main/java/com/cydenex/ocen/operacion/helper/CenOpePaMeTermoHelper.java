package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.ICenOpePaMeTermoExtendedRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

/**
 * Helper para los servlets de Operacion
 */
public class CenOpePaMeTermoHelper {

    /**
     * Sends one request to GcqsQuerySystem for plant id LIdCentral and the date range, then copies
     * the rows of the result named CENOPE_QRY_PAME_TERMO_DATA into Vectors of Strings, with JDBC
     * column i going to position i-1. Every calculate method and summing helper below reads this
     * layout. The result is an empty Vector, not null, when the system returns no entries, when
     * the first entry has another name, or when that entry carries no ResultSet. The header
     * supplies the user, profile, language, country and connection for the call.
     */
    public Vector readData(Long LIdCentral, Date dtBeginDate, Date dtEndDate, CenRqHeaderData header)
            throws GcqsQuerySystemException, CenBusinessRuleException, SQLException {

        GcqsQuerySystem querySystem = null;
        Vector vecResults = null;
        Vector vecArgs = null;
        Vector vecArgsList = null;
        // Method name handed to GcqsQuerySystem; rows are read back only from a result entry
        // carrying the query name tested further down.
        String sMethodName = "CENOPE_MET_PAME_TERMO_DATA";

        vecArgs = new Vector();
        vecArgsList = new Vector();

        // The fifteen arguments are positional: twelve type and unit values from CenOpeShared,
        // then the plant id and the two dates. Their order must match what the named method
        // expects, so inserting or moving one shifts every later value.
        vecArgs.addElement(CenOpeShared.getTipoRestoTipoGrupo());
        vecArgs.addElement(CenOpeShared.getTipoRestoPotLordaEfi());
        vecArgs.addElement(CenOpeShared.getMaxNivelElemGrupo().toString());
        // Concatenating _EMPTY turns the numeric type value into its String form, so every
        // argument in vecArgs is a String like the others.
        vecArgs.addElement(CenOpeShared.getTipoCombusSolido() + _EMPTY);
        vecArgs.addElement(CenOpeShared.getUnidadCombusGaseoso());
        vecArgs.addElement(CenOpeShared.getTipoCombusLiquido() + _EMPTY);
        vecArgs.addElement(CenOpeShared.getUnitTon());
        vecArgs.addElement(CenOpeShared.getTipoCombusGaseoso() + _EMPTY);
        vecArgs.addElement(CenOpeShared.getUnitKCalKWh());
        vecArgs.addElement(CenOpeShared.getUnitMwh());
        vecArgs.addElement(CenOpeShared.getUnitPercent());
        vecArgs.addElement(CenOpeShared.getUnitGCal());
        // The plant id is sent as decimal text; a null LIdCentral makes toString throw
        // NullPointerException before any query runs.
        vecArgs.addElement(LIdCentral.toString());
        // java.sql.Date.toString prints yyyy-mm-dd, so only the calendar day of each bound reaches
        // the query; a begin date at 15:30 is sent as its bare day in the JVM default time zone.
        vecArgs.addElement(new java.sql.Date(dtBeginDate.getTime()).toString());
        vecArgs.addElement(new java.sql.Date(dtEndDate.getTime()).toString());

        // The query system takes a list of argument sets; exactly one set is sent here.
        vecArgsList.addElement(vecArgs);

        // Besides the method name and arguments, the constructor receives the user id and name,
        // profile id, language code and country code taken from the request header.
        querySystem = new GcqsQuerySystem(
                sMethodName,
                vecArgsList,
                header.getUser().getId(),
                header.getUser().getName(),
                header.getProfile().getId(),
                header.getLanguage().getLanguageCode(),
                header.getCountry().getCountryCode());

        // The connection comes from the caller through the header; it is attached here and used by
        // execute, and this method does not close it.
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();

        // Created before the result is inspected, so the method returns an empty Vector rather
        // than null when nothing matches.
        Vector vecQueryResults = new Vector(_INITIAL_SIZE);

        if (vecResults.size() > 0) {
            // Only the first result entry is read. Its element 0 holds the query name and element
            // 1 the ResultSet, which may be null when the query produced nothing.
            Vector vAux = (Vector) vecResults.elementAt(0);
            String nameQuery = (String) vAux.elementAt(0);

            if (nameQuery.equals("CENOPE_QRY_PAME_TERMO_DATA")) {

                //the query has data
                if (vAux.elementAt(1) != null) {
                    ResultSet rs = (ResultSet) vAux.elementAt(1);

                    // The width of each row Vector equals this column count, so the _ORDER
                    // constants stay valid only while the query keeps its select order.
                    long lNumOfColumns = rs.getMetaData().getColumnCount();

                    Vector vecAux;
                    String strValue;

                    while (rs.next()) {
                        // One Vector per database row, so row i of the result keeps the position
                        // the query gave it, which the contiguous-run logic of the builders
                        // depends on.
                        vecAux = new Vector(_INITIAL_SIZE);
                        for (int i = 1; i <= lNumOfColumns; i++) {
                            // SQL NULL arrives as null and is stored as is. The summing code skips
                            // null value cells, but the builders call toString on id, description
                            // and unit cells, so those must carry values.
                            strValue = rs.getString(i);
                            //la unidad PCI nula se deja vacia
                            if (strValue == null && i == UNIDAD_PCI_ORDER + 1) {
                                strValue = _EMPTY;
                            }
                            vecAux.add(strValue);
                        }
                        vecQueryResults.add(vecAux);
                    }
                    // The ResultSet is closed once fully read, before closeStatements releases the
                    // statements held by the query system.
                    rs.close();

                }
            }
        }

        // Reached on every path that does not throw, including the no-data cases, so the
        // statements are released before the rows are returned.
        querySystem.closeStatements();

        return vecQueryResults;

    }

    /**
     * Adds up column iValueOrder over the rows isValid accepts for one group and one type or
     * subtype id, skipping null cells; no accepted rows gives 0. Each cell goes through new
     * Double, so text that is not a number throws NumberFormatException. Example: for group 12 and
     * LIdTipo 3, rows (12, type 3, 100), (12, type 3, 250) and (12, type 4, 40) give 350. The
     * addFuelToSection methods use it for their level-1 and level-2 subtotals.
     */
    public double getTotal(
        int iValueOrder,
        Long LIdSecuencialElementos,
        Long LIdTipo,
        Long LIdSubtipo,
        Vector vecQueryResults)
        throws CenBusinessRuleException {

        long lNumberOfRows = vecQueryResults.size();
        Vector vecColumns = null;
        double dValue = 0;

        for (int i = 0; i < lNumberOfRows; i++) {

            // Each element is a row Vector from readData, or a row of the regular or E subset that
            // a calculate method passed down.
            vecColumns = (Vector) vecQueryResults.get(i);

            // The value cell is tested for null before isValid runs, so rows without a value are
            // dropped without inspecting their ids.
            if (vecColumns.elementAt(iValueOrder) != null
                && isValid(LIdSecuencialElementos, LIdTipo, LIdSubtipo, vecColumns))
                dValue += (new Double(vecColumns.elementAt(iValueOrder).toString())).doubleValue();

        }

        return dValue;
    }

    /**
     * Sums, over the rows isValid accepts, the product of the cells at iValueOrder1 and
     * iValueOrder2, counting a row only when both are non-null. It is the numerator of the
     * weighted average in the PorcCalori headers. Example: rows holding 2 and 100, and 4 and 300,
     * in the two columns return 2 x 100 + 4 x 300 = 1400.
     */
    public double getTotalProduct(
        int iValueOrder1,
        int iValueOrder2,
        Long LIdSecuencialElementos,
        Long LIdTipo,
        Long LIdSubtipo,
        Vector vecQueryResults)
        throws CenBusinessRuleException {

        long lNumberOfRows = vecQueryResults.size();
        Vector vecColumns = null;
        double dValueTotal = 0;

        for (int i = 0; i < lNumberOfRows; i++) {

            vecColumns = (Vector) vecQueryResults.get(i);

            if (vecColumns.elementAt(iValueOrder1) != null
                && vecColumns.elementAt(iValueOrder2) != null
                && isValid(LIdSecuencialElementos, LIdTipo, LIdSubtipo, vecColumns)) {
                // Both cells are parsed with new Double; a non-numeric one throws
                // NumberFormatException.
                dValueTotal +=
                    (new Double(vecColumns.elementAt(iValueOrder1).toString())).doubleValue()
                        * (new Double(vecColumns.elementAt(iValueOrder2).toString())).doubleValue();
            }

        }

        return dValueTotal;
    }

    /**
     * Decides whether a row enters a subtotal. The type id is compared with column 18; if a
     * subtype id is also given, the comparison of column 19 replaces that outcome, so the subtype
     * alone decides. With neither id the row is rejected. A row that matches must then have column
     * 0 equal to the group id or, when the group id is null, column 15 equal to the E group value.
     * All comparisons are textual: id 7 matches a cell reading 7 but not 7.0.
     */
    public boolean isValid(
        Long LIdSecuencialElementos,
        Long LIdTipo,
        Long LIdSubtipo,
        Vector vecColumns)
        throws CenBusinessRuleException {
        boolean booIsValid = false;

        if (LIdTipo != null) {
            // The cast and equals assume column 18 is non-null; a null cell throws
            // NullPointerException.
            booIsValid = ((String) vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER)).equals(LIdTipo.toString());
        }

        if (LIdSubtipo != null) {
            booIsValid = ((String) vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER)).equals(LIdSubtipo.toString());
        }

        if (booIsValid) {

            // Without a group id, the row is tied to the E rows through column 15 instead of to a
            // single group through column 0.
            if (LIdSecuencialElementos == null) {
                booIsValid = vecColumns.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE());
            }
            else
                booIsValid = ((String) vecColumns.elementAt(0)).equals(LIdSecuencialElementos.toString());

        }

        return booIsValid;
    }

    /**
     * Same accumulation as getTotal, but rows are chosen by the fuel id in column 1 through
     * isValidForNComb instead of by type or subtype. addFuelToSectionPCIxTip uses it to total one
     * fuel inside its group. Example: two rows of fuel 5 in group 12 holding 3 and 4 give 7.
     */
    private double getTotalForNComb(
        int iValueOrder,
        Long LIdSecuencialElementos,
        Long LIdComb,
        Vector vecQueryResults)
        throws CenBusinessRuleException {

        long lNumberOfRows = vecQueryResults.size();
        Vector vecColumns = null;
        double dValue = 0;

        for (int i = 0; i < lNumberOfRows; i++) {

            vecColumns = (Vector) vecQueryResults.get(i);

            if (vecColumns.elementAt(iValueOrder) != null
                && isValidForNComb(LIdSecuencialElementos, LIdComb, vecColumns))
                dValue += (new Double(vecColumns.elementAt(iValueOrder).toString())).doubleValue();

        }

        return dValue;
    }

    /**
     * Row filter for getTotalForNComb. Column 1 must read exactly as LIdComb prints. The same
     * group test as isValid then applies: column 0 against the group id, or column 15 against the
     * E value when the id is null. A null LIdComb rejects every row.
     */
    private boolean isValidForNComb(Long LIdSecuencialElementos, Long LIdComb, Vector vecColumns)
        throws CenBusinessRuleException {
        boolean booIsValid = false;

        if (LIdComb != null) {
            booIsValid = ((String) vecColumns.elementAt(N_COMBUSTIBLE_ORDER)).equals(LIdComb.toString());
        }

        if (booIsValid) {

            if (LIdSecuencialElementos == null) {
                booIsValid = vecColumns.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE());
            }
            else
                booIsValid = ((String) vecColumns.elementAt(0)).equals(LIdSecuencialElementos.toString());

        }

        return booIsValid;
    }

    /**
     * Appends one fuel to a Calorie group as a level-3 entry. It is preceded by a level-1 entry
     * for its type and a level-2 entry for its subtype whenever these ids differ from the group's
     * last entry. Because the last entry after an append is the fuel itself, each run of
     * consecutive fuels sharing a type gets one type header, and likewise for subtypes. Example:
     * fuels (type 1, sub 10), (1, 10), (1, 11) yield type 1, sub 10, fuel, fuel, sub 11, fuel. The
     * caller sets the fuel's own value beforehand.
     */
    public void addFuelToSectionCalorie(
        ICenOpePaMeTermoExtendedRequest.Calorie.List group,
        ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {

        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos lastFuel = null;

        // An empty group has no previous entry to compare with, so both headers are written for
        // its first fuel.
        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            // The subtype test does not depend on the type test, so a type change that keeps the
            // same subtype id writes a type header but no subtype header.
            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            // The type header repeats the type description as desCombustible, so it can be listed
            // in the same column as fuel names, and leaves the subtype fields unset.
            ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos auxFuel = new ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());

            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setNivel(1);

            String strWhere = _EMPTY;
            // Total of column 7 across all rows of this group with the fuel's type, read from
            // vecQueryResults, so the header covers the whole type in the group and not only the
            // fuels added so far.
            double total =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            // The subtype header carries both the type and subtype ids and descriptions, and uses
            // the subtype description as its name.
            ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos auxFuel = new ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());

            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setNivel(2);

            String strWhere = _EMPTY;
            // A null type makes isValid decide on column 19 alone, so the subtotal spans every row
            // of this subtype in the group.
            double total =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);
            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        // Level 3 marks the detail entry; it is appended last, so any headers written above
        // precede it.
        fuel.setNivel(3);
        group.addDatos(fuel);
    }

    /**
     * Same type and subtype header logic as addFuelToSectionCalorie, for the ConTipCmb section,
     * with headers holding plain sums of column 11. Example: in group 5, type-2 rows holding 12
     * and 30 in column 11 give a type header of 42.
     */
    public void addFuelToSectionConTipCmb(
        ICenOpePaMeTermoExtendedRequest.ConTipCmb.List group,
        ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, InvalidResult, CenBusinessRuleException, InvalidRequest {

        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos lastFuel = null;

        // Compared with the group's last entry, which after any earlier call is the level-3 fuel
        // added by that call.
        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos auxFuel = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            // Whole-group total of column 11 for the type, taken from the same row set the section
            // was built from.
            double total =
                getTotal(CONTIPCMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos auxFuel = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            // Subtype total of column 11; rows of other subtypes under the same type are left out.
            double total =
                getTotal(CONTIPCMB_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        // The fuel's value, already set by the caller, is not changed here.
        fuel.setNivel(3);
        group.addDatos(fuel);

    }

    /**
     * Header logic for the PrBrTiCmb section. Subtotals sum column 9 and are divided by 1000, the
     * same scaling the builders apply to level-3 values, so headers and details share one scale.
     */
    public void addFuelToSectionPrBrTiCmb(
        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List group,
        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {

        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            double total =
                getTotal(PRBRTICMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            // Example: 2500 and 1500 in column 9 give 4000 / 1000 = 4.
            auxFuel.setValor(total / 1000);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            double total =
                getTotal(PRBRTICMB_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);
            // The same 1/1000 scale on the subtype subtotal.
            auxFuel.setValor(total / 1000);
            group.addDatos(auxFuel);
        }

        fuel.setNivel(3);
        group.addDatos(fuel);
    }

    /**
     * PrNeTiCmb counterpart of addFuelToSectionPrBrTiCmb, reading column 10 instead of column 9;
     * headers are divided by 1000 like the level-3 values.
     */
    public void addFuelToSectionPrNeTiCmb(
        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List group,
        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {

        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos auxFuel = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            double total =
                getTotal(PRNETICMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            // Example: 800 and 400 in column 10 give 1200 / 1000 = 1.2.
            auxFuel.setValor(total / 1000);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            double total =
                getTotal(PRNETICMB_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);
            // Scaled the same way as the type header.
            auxFuel.setValor(total / 1000);
            group.addDatos(auxFuel);
        }

        fuel.setNivel(3);
        group.addDatos(fuel);
    }

    /**
     * Headers in the PorcCalori section hold a weighted average instead of a sum: column 8
     * weighted by column 7 over the type's or subtype's rows in the group, i.e. the sum of column
     * 8 times column 7 divided by the sum of column 7. The result is 0 when the weight total is 0.
     * Example: rows with (2, 100) and (4, 300) give 1400 / 400 = 3.5.
     */
    public void addFuelToSectionPorcCalori(
        ICenOpePaMeTermoExtendedRequest.PorcCalori.List group,
        ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {

        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            // Numerator from getTotalProduct; rows with a null in either column are skipped.
            double cal_por_porc =
                getTotalProduct(
                    PORCCALORI_ORDER,
                    CALORIE_ORDER,
                    group.getIdSecuencialElementos(),
                    new Long(fuel.getIdTipo()),
                    null,
                    vecQueryResults);
            // Denominator from getTotal on column 7, which also counts rows whose column 8 is
            // null; those rows add weight without adding to the numerator.
            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);

            double total = 0;
            // A zero weight total leaves the header at 0 rather than dividing by zero.
            if (calorias != 0)
                total = cal_por_porc / calorias;

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {

            ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            // Same weighted average, restricted to the fuel's subtype.
            double cal_por_porc =
                getTotalProduct(
                    PORCCALORI_ORDER,
                    CALORIE_ORDER,
                    group.getIdSecuencialElementos(),
                    null,
                    new Long(fuel.getIdSubtipo()),
                    vecQueryResults);

            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);

            double total = 0;
            // Same zero guard for the subtype header.
            if (calorias != 0)
                total = cal_por_porc / calorias;

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        fuel.setNivel(3);
        group.addDatos(fuel);

    }

    /**
     * Headers in the CoSpNeTiCM section hold the column-7 total times 1,000,000 divided by the
     * column-10 total, both over the type's or subtype's rows in the group. The result is 0 when
     * the column-10 total is 0.
     */
    public void addFuelToSectionCoSpNeTiCM(
        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List group,
        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {
        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            // Each total skips only its own null cells, so a row with a value in one column but
            // not the other counts on one side of the ratio only.
            double produccion =
                getTotal(PRNETICMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);

            double total = 0;

            if (produccion != 0) {
                // Example: calories 2 and production 4000 give 2 x 1000000 / 4000 = 500.
                total = (calorias * 1000000) / produccion;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);
            double produccion =
                getTotal(
                    PRNETICMB_ORDER,
                    group.getIdSecuencialElementos(),
                    null,
                    new Long(fuel.getIdSubtipo()),
                    vecQueryResults);

            double total = 0;

            // Subtype version of the same ratio, with the same zero guard.
            if (produccion != 0) {
                total = (calorias * 1000000) / produccion;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        fuel.setNivel(3);
        group.addDatos(fuel);
    }

    /**
     * CoSpBrTiCM variant of addFuelToSectionCoSpNeTiCM: the headers divide the column-7 total
     * times 1,000,000 by the column-9 total instead of the column-10 total.
     */
    public void addFuelToSectionCoSpBrTiCM(
        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List group,
        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {
        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            double produccion =
                getTotal(PRBRTICMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);

            double total = 0;

            if (produccion != 0) {
                // Example: calories 3 and a column-9 total of 6000 give 3 x 1000000 / 6000 = 500;
                // a zero column-9 total leaves 0.
                total = (calorias * 1000000) / produccion;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);
            double produccion =
                getTotal(
                    PRBRTICMB_ORDER,
                    group.getIdSecuencialElementos(),
                    null,
                    new Long(fuel.getIdSubtipo()),
                    vecQueryResults);

            double total = 0;

            if (produccion != 0) {
                // Subtype header computed the same way.
                total = (calorias * 1000000) / produccion;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        fuel.setNivel(3);
        group.addDatos(fuel);
    }

    /**
     * In the PCIxTip section, headers and detail hold the column-7 total times 1,000,000 divided
     * by the column-11 total. The column-11 total is first multiplied by 1000 unless the fuel's
     * type equals the gaseous type from CenOpeShared. Unlike the other sections, the level-3 value
     * is recomputed here from the rows whose column 1 holds the fuel's idCombustible, replacing
     * the value the caller set. Header totals read columns 7 and 11 directly and are not limited
     * to rows with a column-12 value.
     */
    public void addFuelToSectionPCIxTip(
        ICenOpePaMeTermoExtendedRequest.PCIxTip.List group,
        ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {
        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setNivel(1);

            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            double consumo =
                getTotal(CONTIPCMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);

            double total = 0;

            // Only non-gaseous consumption is multiplied by 1000. Example: calories 5 and
            // consumption 2 give 5e6 / 2000 = 2500 for a non-gaseous type, but 5e6 / 2 = 2,500,000
            // for the gaseous type.
            if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                consumo = consumo * 1000;

            // Tested after the rescale, which cannot turn a zero into a non-zero, so zero
            // consumption leaves 0.
            if (consumo != 0) {
                total = (calorias * 1000000) / consumo;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());

            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            double calorias =
                getTotal(CALORIE_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);
            double consumo =
                getTotal(
                    CONTIPCMB_ORDER,
                    group.getIdSecuencialElementos(),
                    null,
                    new Long(fuel.getIdSubtipo()),
                    vecQueryResults);
            double total = 0;

            // The subtype header also uses the fuel's type id for the gaseous test.
            if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                consumo = consumo * 1000;

            if (consumo != 0) {
                total = (calorias * 1000000) / consumo;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        // Level-3 totals are selected by fuel id rather than by type or subtype, using the
        // idCombustible that the PCIxTip builders copy from column 1.
        double caloriasComb =
            getTotalForNComb(CALORIE_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdCombustible()), vecQueryResults);
        double consumoComb =
            getTotalForNComb(CONTIPCMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdCombustible()), vecQueryResults);

        double totalComb = 0;

        // Same gaseous rule as for the headers, applied to the fuel's own consumption.
        if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
            consumoComb = consumoComb * 1000;

        if (consumoComb != 0) {
            totalComb = (caloriasComb * 1000000) / consumoComb;
        }
        // Overwrites the value the builder computed before this call, so the detail entry ends up
        // with this per-fuel formula.
        fuel.setValor(totalComb);

        fuel.setNivel(3);
        group.addDatos(fuel);

    }

    /**
     * In the PorcZolfo section, headers hold the column-27 total divided by the column-11 total.
     * The column-11 total is multiplied by 1000 unless the type is the gaseous one, and the header
     * is 0 when it is 0. The level-3 value is the one set by the caller. Header totals are not
     * restricted to rows with a column-17 value.
     */
    public void addFuelToSectionPorcZolfo(
        ICenOpePaMeTermoExtendedRequest.PorcZolfo.List group,
        ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, CenBusinessRuleException {
        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            double azufreConsumo =
                getTotal(AZUFRE_CONSUMO_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            double consumo =
                getTotal(CONTIPCMB_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);

            double total = 0;

            if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                consumo = consumo * 1000;

            if (consumo != 0) {
                // Example: a column-27 total of 30 and a column-11 total of 2 give 30 / 2000 =
                // 0.015 for a non-gaseous type and 30 / 2 = 15 for the gaseous type.
                total = (azufreConsumo) / consumo;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());

            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            double azufreConsumo =
                getTotal(
                    AZUFRE_CONSUMO_ORDER,
                    group.getIdSecuencialElementos(),
                    null,
                    new Long(fuel.getIdSubtipo()),
                    vecQueryResults);
            double consumo =
                getTotal(
                    CONTIPCMB_ORDER,
                    group.getIdSecuencialElementos(),
                    null,
                    new Long(fuel.getIdSubtipo()),
                    vecQueryResults);
            double total = 0;

            // The subtype header also uses the fuel's type id for the gaseous test.
            if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                consumo = consumo * 1000;

            if (consumo != 0) {
                total = (azufreConsumo) / consumo;
            }

            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        fuel.setNivel(3);
        group.addDatos(fuel);

    }

    /**
     * Header logic for the Rettifiche section, whose subtotals are plain unscaled sums of column
     * 21. Example: 5 and -2 in column 21 give 3.
     */
    public void addFuelToSectionRettifiche(
        ICenOpePaMeTermoExtendedRequest.Rettifiche.List group,
        ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos fuel,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn,
        Vector vecQueryResults)
        throws InvalidRequest, InvalidResult, SQLException, InvalidResult, CenBusinessRuleException, InvalidRequest {

        boolean booType = true;
        boolean booSubtype = true;
        ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos lastFuel = null;

        if (group.getDatosCount() != 0) {
            lastFuel = group.getDatos(group.getDatosCount() - 1);

            if (lastFuel.getIdTipo() == fuel.getIdTipo())
                booType = false;

            if (lastFuel.getIdSubtipo() == fuel.getIdSubtipo())
                booSubtype = false;
        }

        if (booType) {
            ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos auxFuel = new ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesTipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesTipo(fuel.getDesTipo());
            auxFuel.setNivel(1);

            double total =
                getTotal(RETTIFICHE_ORDER, group.getIdSecuencialElementos(), new Long(fuel.getIdTipo()), null, vecQueryResults);
            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        if (booSubtype) {
            ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos auxFuel =
                new ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos();

            auxFuel.setDesCombustible(fuel.getDesSubtipo());
            auxFuel.setIdTipo(fuel.getIdTipo());
            auxFuel.setDesTipo(fuel.getDesTipo());

            auxFuel.setIdSubtipo(fuel.getIdSubtipo());
            auxFuel.setUnidad(fuel.getUnidad());
            auxFuel.setDesSubtipo(fuel.getDesSubtipo());
            auxFuel.setNivel(2);

            // Subtype total of column 21 within the group.
            double total =
                getTotal(RETTIFICHE_ORDER, group.getIdSecuencialElementos(), null, new Long(fuel.getIdSubtipo()), vecQueryResults);
            auxFuel.setValor(total);
            group.addDatos(auxFuel);
        }

        fuel.setNivel(3);
        group.addDatos(fuel);
    }

    /**
     * Builds the Calorie section from readData rows. Rows whose column 15 equals the E group value
     * are set aside. The rest go in query order to calculateCalorieRegular, which creates the
     * result with one list per group. The E rows, sorted by fuel id, become one extra list through
     * calculateCalorieE, and finally the list at index count-2 is moved to the end. Regular rows
     * must arrive grouped contiguously by column 0 and, inside a group, by column 1, because
     * boundaries are found by comparing each row with the one before.
     */
    public ICenOpePaMeTermoExtendedRequest.Calorie calculateCalorie(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            // Scanning backwards fills both lists in reverse order; invert restores query order
            // for the regular rows, and the E rows are re-sorted afterwards.
            Vector vAux = (Vector) vecQueryResults.get(i);
            // Column 15 must be non-null on every row, since toString is called on it.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        // The regular builder runs first because it creates the Calorie object; the E builder only
        // appends to it.
        ICenOpePaMeTermoExtendedRequest.Calorie calorie =
            calculateCalorieRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // Collections.sort is stable, so E rows with equal fuel ids keep their reversed order, and
        // that order decides which row's descriptions the fuel entry keeps.
        sort(vecEGroups);
        calculateCalorieE(calorie, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // Moves the list at index count-2 to the end. When an E list was appended, that index
        // holds the last regular group, which then follows the E list: lists G1, G2, G3, E become
        // G1, G2, E, G3. With a single list nothing moves.
        if (calorie.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.Calorie.List total =
                calorie.getList(calorie.getListCount() - 2);
            calorie.removeList(calorie.getListCount() - 2);
            calorie.addList(total);
        }

        return calorie;
    }

    /**
     * Folds the sorted E rows into one list labelled with the E group value, with one level-3
     * entry per run of equal fuel id holding the column-7 sum. Only column 1 is compared, so rows
     * of the same fuel from different groups merge into one entry. Subtotals are taken from
     * vecEGroups alone. Nothing is appended when there are no E rows, and no group id is set on
     * this list.
     */
    private void calculateCalorieE(
        ICenOpePaMeTermoExtendedRequest.Calorie calorie,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidResult, InvalidResult, InvalidRequest, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.Calorie.List group = new ICenOpePaMeTermoExtendedRequest.Calorie.List();
        ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos fuel = new ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos();
        Vector vecColumns;
        // -1 stands for no previous row, so the first row never triggers a flush.
        long lIdFuel = -1;
        Double data = null;
        Double dataPot = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {

                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue());

                    // The flush runs before the current row's fields are copied, so the entry
                    // being added still describes the previous fuel.
                    addFuelToSectionCalorie(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    // A fresh entry and a null accumulator for the fuel that starts at this row.
                    fuel = new ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos();
                    data = null;
                }
            }

            // Every E row gets the same label, so the list carries the E value as its description.
            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            // Descriptions are rewritten on every row of a run, so the run's last row supplies
            // them; the unit comes from column 26.
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_ENERGIA_ORDER).toString());

            // Recorded after the boundary test, so the next row is compared against this one.
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CALORIE_ORDER) != null) && new Double(vecColumns.elementAt(CALORIE_ORDER).toString()) != null) {
                // The sum stays null until a first non-null cell, so a fuel whose column-7 cells
                // are all null is added with no setValor call. A cell that is not a number makes
                // new Double throw NumberFormatException. Example: cells 10, null, 20 give 30.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue());
            }

            if (dataPot != null) {
                dataPot = new Double(dataPot.doubleValue() + (new Double(vecColumns.elementAt(16).toString())).doubleValue());
            }

            // No later row will trigger a flush, so the last fuel and the list itself are
            // completed here.
            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue());

                addFuelToSectionCalorie(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                // The E list is appended after all regular lists already in calorie.
                calorie.addList(group);
            }
        }
    }

    /**
     * Turns the regular rows into one Calorie.List per run of group id (column 0) and, inside it,
     * one level-3 entry per run of fuel id (column 1) holding the column-7 sum;
     * addFuelToSectionCalorie adds the headers. Trace: rows (group 5, fuel 1, 10), (5, 1, 20), (5,
     * 2, 7), (6, 1, 4) yield group 5 with fuel 1 = 30 and fuel 2 = 7, then group 6 with fuel 1 =
     * 4. With no rows, the returned Calorie gets no lists.
     */
    private ICenOpePaMeTermoExtendedRequest.Calorie calculateCalorieRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {
        ICenOpePaMeTermoExtendedRequest.Calorie calorie = new ICenOpePaMeTermoExtendedRequest.Calorie();
        ICenOpePaMeTermoExtendedRequest.Calorie.List group = new ICenOpePaMeTermoExtendedRequest.Calorie.List();
        ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos fuel = new ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos();

        Vector vecColumns;
        // -1 means no previous row for both ids, which suppresses a flush on the first row.
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double data = null;
        // Raised when the group id changes and lowered once the new group is opened. It forces a
        // fuel flush even when the fuel id is unchanged, so a fuel never spans two groups.
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue());

                    // At this point group still refers to the previous list, so the finished fuel
                    // lands in the group it was read from.
                    addFuelToSectionCalorie(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos();
                    data = null;
                }
            }

            // Runs after the flush, so the old group is complete when it is appended and a new
            // list is opened for the current row.
            if (bGroupChange) {
                calorie.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.Calorie.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.Calorie.List.Datos();
                data = null;

                bGroupChange = false;
            }

            // The description from column 5 and the id from column 0 are rewritten on every row
            // with the same values inside a run. The id is what addFuelToSectionCalorie passes to
            // getTotal to restrict subtotals to this group.
            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            // Fuel fields come from the current row, so the run's last row decides the
            // descriptions; column 26 supplies the unit.
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_ENERGIA_ORDER).toString());

            // Both ids are stored only after the boundary tests, so during those tests they still
            // describe the previous row.
            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CALORIE_ORDER) != null) && new Double(vecColumns.elementAt(CALORIE_ORDER).toString()) != null) {
                // Same null-start summing as in the E pass: a fuel without any column-7 value is
                // added without a value.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue());
            }

            // Last row: flush the open fuel and append the open group, since no later row can
            // close them.
            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue());

                // vecQueryResults here holds only regular rows, so subtotals exclude E rows.
                addFuelToSectionCalorie(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                calorie.addList(group);
            }
        }

        return calorie;
    }

    /**
     * ConTipCmb counterpart of calculateCalorie: the same split on column 15, the same regular and
     * E passes and the same move of the list at count-2 to the end, with fuel values being
     * column-11 sums.
     */
    public ICenOpePaMeTermoExtendedRequest.ConTipCmb calculateConTipCmb(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            // Backwards scan as in calculateCalorie, reversed again by invert for the regular
            // rows.
            Vector vAux = (Vector) vecQueryResults.get(i);
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        // Creates the ConTipCmb object from the regular groups; the E pass appends to it.
        ICenOpePaMeTermoExtendedRequest.ConTipCmb conTipCmb =
            calculateConTipCmbRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculateConTipCmbE(conTipCmb, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // Same end reordering: the list at count-2 goes to the end, so G1, G2, E become G1, E, G2.
        if (conTipCmb.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.ConTipCmb.List total =
                conTipCmb.getList(conTipCmb.getListCount() - 2);
            conTipCmb.removeList(conTipCmb.getListCount() - 2);
            conTipCmb.addList(total);
        }

        return conTipCmb;
    }

    /**
     * E pass for ConTipCmb: consecutive sorted rows with the same fuel id fold into one level-3
     * entry holding their unscaled column-11 sum, and the single E list is appended to conTipCmb
     * when there are rows.
     */
    private void calculateConTipCmbE(
        ICenOpePaMeTermoExtendedRequest.ConTipCmb conTipCmb,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidResult, InvalidResult, InvalidRequest, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.ConTipCmb.List group = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List();
        ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos fuel = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        Double data = null;
        Double dataPot = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {

                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue());

                    // Flushes the previous fuel into the E list, with headers computed from
                    // vecEGroups.
                    addFuelToSectionConTipCmb(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos();
                    data = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit for this section comes from column 20.
            fuel.setUnidad(vecColumns.elementAt(UNIT_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CONTIPCMB_ORDER) != null) && new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString()) != null) {
                // Example: column-11 cells 1.5, null and 2.5 for one fuel run give 4.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString())).doubleValue());
            }

            if (dataPot != null) {
                dataPot = new Double(dataPot.doubleValue() + (new Double(vecColumns.elementAt(16).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue());

                // The last row completes the final fuel and appends the E list.
                addFuelToSectionConTipCmb(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                conTipCmb.addList(group);
            }
        }
    }

    /**
     * Regular pass for ConTipCmb, with the same boundary handling as calculateCalorieRegular: a
     * new list on each change of column 0, a new level-3 entry on each change of column 1 or of
     * group, and values summed from column 11 without scaling. Example: fuel 3 rows holding 1.5
     * and 2.5 produce a level-3 value of 4.
     */
    private ICenOpePaMeTermoExtendedRequest.ConTipCmb calculateConTipCmbRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.ConTipCmb conTipCmb = new ICenOpePaMeTermoExtendedRequest.ConTipCmb();
        ICenOpePaMeTermoExtendedRequest.ConTipCmb.List group = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List();
        ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos fuel = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double data = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // The group change is only flagged here; the open fuel is flushed first and
                    // the group is closed right after.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue());

                    // Flushes into the list of the group the fuel came from.
                    addFuelToSectionConTipCmb(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos();
                    data = null;
                }
            }

            // Closes the previous group and starts a new list for the current row.
            if (bGroupChange) {
                conTipCmb.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.ConTipCmb.List.Datos();
                data = null;

                bGroupChange = false;
            }

            // Group fields come from columns 5 and 0 of the current row.
            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // Column 20 supplies the unit, the same column the E pass uses.
            fuel.setUnidad(vecColumns.elementAt(UNIT_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CONTIPCMB_ORDER) != null) && new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString()) != null) {
                // A run whose column-11 cells are all null leaves the entry without a value.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue());

                // The last row flushes and appends, since no row after it can.
                addFuelToSectionConTipCmb(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                conTipCmb.addList(group);
            }
        }

        return conTipCmb;
    }

    /**
     * PrBrTiCmb section: the same split, passes and end reordering as calculateCalorie, with
     * level-3 values equal to the column-9 sum divided by 1000.
     */
    public ICenOpePaMeTermoExtendedRequest.PrBrTiCmb calculatePrBrTiCmb(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, InvalidResult, SQLException {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            // Rows with the E value in column 15 go to the E pass; all others go to the regular
            // pass.
            Vector vAux = (Vector) vecQueryResults.get(i);
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb prBrTiCmb =
            calculatePrBrTiCmbRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculatePrBrTiCmbE(prBrTiCmb, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // The list at index count-2 is moved to the end, after the E list when there is one.
        if (prBrTiCmb.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List total =
                prBrTiCmb.getList(prBrTiCmb.getListCount() - 2);
            prBrTiCmb.removeList(prBrTiCmb.getListCount() - 2);
            prBrTiCmb.addList(total);
        }

        return prBrTiCmb;
    }

    /**
     * E pass for PrBrTiCmb: rows sorted by fuel id are folded per fuel into the column-9 sum,
     * stored divided by 1000, in one list labelled with the E value.
     */
    private void calculatePrBrTiCmbE(
        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb prBrTiCmb,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidResult, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List group = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List();
        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos();
        Vector vecColumns;
        // -1 keeps the first row from flushing.
        long lIdFuel = -1;
        Double data = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {

                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue() / 1000);

                    // The raw sum stays in data and only the stored value is scaled, so 2500 and
                    // 1500 are stored as 4.
                    addFuelToSectionPrBrTiCmb(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos();
                    data = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit for production entries comes from column 24.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PRODUCCION_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PRBRTICMB_ORDER) != null)
                && new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString()) != null) {

                // The sum starts on the first non-null column-9 cell of the run.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue() / 1000);

                // The final fuel and the E list are completed on the last row.
                addFuelToSectionPrBrTiCmb(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                prBrTiCmb.addList(group);
            }
        }
    }

    /**
     * Regular pass for PrBrTiCmb: one list per run of column 0 and one entry per run of column 1,
     * with the column-9 sum divided by 1000 at each flush. Example: group 4, fuel 2 rows holding
     * 600 and 900 give a level-3 value of 1.5.
     */
    private ICenOpePaMeTermoExtendedRequest.PrBrTiCmb calculatePrBrTiCmbRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, SQLException, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb prBrTiCmb = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb();
        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List group = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List();
        ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double data = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // Signals the group change; the fuel flush below runs first.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue() / 1000);

                    // Adds the finished fuel, with its headers, to the current group before any
                    // group switch.
                    addFuelToSectionPrBrTiCmb(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos();
                    data = null;
                }
            }

            // Appends the finished group and opens a new one for the current row.
            if (bGroupChange) {
                prBrTiCmb.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb.List.Datos();
                data = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // Column 24 holds the unit for production entries.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PRODUCCION_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PRBRTICMB_ORDER) != null)
                && new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString()) != null) {

                // Null column-9 cells leave the sum untouched; an all-null run gets no value.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue() / 1000);

                // Completes the last fuel and group.
                addFuelToSectionPrBrTiCmb(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                prBrTiCmb.addList(group);
            }
        }

        return prBrTiCmb;
    }

    /**
     * PrNeTiCmb section: built like calculatePrBrTiCmb, but reading column 10 instead of column 9
     * and storing sums divided by 1000.
     */
    public ICenOpePaMeTermoExtendedRequest.PrNeTiCmb calculatePrNeTiCmb(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, SQLException, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            Vector vAux = (Vector) vecQueryResults.get(i);
            // The E test is on column 15, as in every section.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb prNeTiCmb =
            calculatePrNeTiCmbRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculatePrNeTiCmbE(prNeTiCmb, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // Same final move of the list at count-2 to the end.
        if (prNeTiCmb.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List total =
                prNeTiCmb.getList(prNeTiCmb.getListCount() - 2);
            prNeTiCmb.removeList(prNeTiCmb.getListCount() - 2);
            prNeTiCmb.addList(total);
        }

        return prNeTiCmb;
    }

    /**
     * E pass for PrNeTiCmb: for each run of fuel id, the column-10 sum divided by 1000 becomes the
     * level-3 value in the single E list.
     */
    private void calculatePrNeTiCmbE(
        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb prNeTiCmb,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidResult, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List group = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List();
        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        Double data = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {

                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue() / 1000);

                    // Example: 800 and 400 in column 10 are stored as 1.2 before the fuel is
                    // added.
                    addFuelToSectionPrNeTiCmb(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos();
                    data = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 24, shared with PrBrTiCmb.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PRODUCCION_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PRNETICMB_ORDER) != null) && new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString()) != null) {
                // The sum starts on the first non-null column-10 cell.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue() / 1000);

                // The last row completes the fuel and appends the E list.
                addFuelToSectionPrNeTiCmb(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                prNeTiCmb.addList(group);
            }
        }
    }

    /**
     * Regular pass for PrNeTiCmb: lists per group run and entries per fuel run, with values equal
     * to the column-10 sum divided by 1000 at each flush.
     */
    private ICenOpePaMeTermoExtendedRequest.PrNeTiCmb calculatePrNeTiCmbRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, SQLException, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb prNeTiCmb = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb();
        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List group = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List();
        ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double data = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // Flags the group change for the flush and group switch below.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue() / 1000);

                    // Flushes the previous fuel into the still-open group.
                    addFuelToSectionPrNeTiCmb(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos();
                    data = null;
                }
            }

            // Appends the closed group, then opens a new list.
            if (bGroupChange) {
                prNeTiCmb.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb.List.Datos();
                data = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 24.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PRODUCCION_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PRNETICMB_ORDER) != null) && new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString()) != null) {

                // Accumulation begins only on a non-null column-10 cell.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue() / 1000);

                // Completes the last fuel and group.
                addFuelToSectionPrNeTiCmb(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                prNeTiCmb.addList(group);
            }
        }

        return prNeTiCmb;
    }

    /**
     * PorcCalori section: the same split, passes and end reordering as calculateCalorie, but each
     * level-3 value is the average of column 8 weighted by column 7 over the fuel's run.
     */
    public ICenOpePaMeTermoExtendedRequest.PorcCalori calculatePorcCalori(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, InvalidResult, SQLException {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            Vector vAux = (Vector) vecQueryResults.get(i);
            // E rows are set aside by column 15.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.PorcCalori porcCalori =
            calculatePorcCaloriRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculatePorcCaloriE(porcCalori, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // The list at count-2 is moved to the end.
        if (porcCalori.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.PorcCalori.List total =
                porcCalori.getList(porcCalori.getListCount() - 2);
            porcCalori.removeList(porcCalori.getListCount() - 2);
            porcCalori.addList(total);
        }

        return porcCalori;
    }

    /**
     * E pass for PorcCalori. For each run of equal fuel id it keeps the sum of column 8 times
     * column 7 and the sum of column 7, and sets the value to their quotient at flush. The value
     * stays unset when no row had a column-8 value or the column-7 sum is 0. Example: (2, 100) and
     * (4, 300) give 1400 / 400 = 3.5.
     */
    private void calculatePorcCaloriE(
        ICenOpePaMeTermoExtendedRequest.PorcCalori porcCalori,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidResult, InvalidResult, InvalidRequest, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PorcCalori.List group = new ICenOpePaMeTermoExtendedRequest.PorcCalori.List();
        ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        // Numerator accumulator; null until the first row with a column-8 value.
        Double cal_por_porc = null;
        Double calorias = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {

                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (cal_por_porc != null && calorias != null && calorias.doubleValue() != 0) {
                        // Guarded, so a run without column-8 values or with a zero weight total
                        // gets no value.
                        fuel.setValor(cal_por_porc.doubleValue() / calorias.doubleValue());
                    }
                    // Added after its value is set; the headers compute the same kind of weighted
                    // average over vecEGroups.
                    addFuelToSectionPorcCalori(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos();
                    cal_por_porc = null;
                    calorias = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 25.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PORCENTAJE_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PORCCALORI_ORDER) != null)
                && new Double(vecColumns.elementAt(PORCCALORI_ORDER).toString()) != null) {
                // Both sums start together on a row with a column-8 value; that row's column 7
                // must then be non-null, since toString is called on it.
                if (cal_por_porc == null)
                    cal_por_porc = new Double(0);

                if (calorias == null)
                    calorias = new Double(0);

                // Adds this row's column 8 times column 7, e.g. 4 x 300 = 1200.
                cal_por_porc =
                    new Double(
                        cal_por_porc.doubleValue()
                            + (
                                (new Double(vecColumns.elementAt(PORCCALORI_ORDER).toString())).doubleValue()
                                    * (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()));

                // The weight total counts only rows that also have column 8, unlike the header
                // denominator in addFuelToSectionPorcCalori.
                calorias = new Double(calorias.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (cal_por_porc != null && calorias != null && calorias.doubleValue() != 0) {
                    // Last run: the same guarded quotient before the final add.
                    fuel.setValor(cal_por_porc.doubleValue() / calorias.doubleValue());
                }
                addFuelToSectionPorcCalori(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                porcCalori.addList(group);
            }
        }
    }

    /**
     * Regular pass for PorcCalori: lists per group run and entries per fuel run, each entry
     * holding the sum of column 8 times column 7 divided by the sum of column 7 over its run. The
     * value is left unset when the weight total is 0 or no column-8 value was seen.
     */
    private ICenOpePaMeTermoExtendedRequest.PorcCalori calculatePorcCaloriRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PorcCalori porcCalori = new ICenOpePaMeTermoExtendedRequest.PorcCalori();
        ICenOpePaMeTermoExtendedRequest.PorcCalori.List group = new ICenOpePaMeTermoExtendedRequest.PorcCalori.List();
        ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        // Both accumulators are reset at every fuel flush and group switch.
        Double cal_por_porc = null;
        Double calorias = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (cal_por_porc != null && calorias != null && calorias.doubleValue() != 0) {
                        // Weighted average of the finished fuel: (1, 50) and (3, 150) give 500 /
                        // 200 = 2.5.
                        fuel.setValor(cal_por_porc.doubleValue() / calorias.doubleValue());
                    }

                    addFuelToSectionPorcCalori(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos();
                    cal_por_porc = null;
                    calorias = null;
                }
            }

            // Appends the finished group and opens a new list for the current row.
            if (bGroupChange) {
                porcCalori.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.PorcCalori.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.PorcCalori.List.Datos();
                cal_por_porc = null;
                calorias = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 25.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PORCENTAJE_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PORCCALORI_ORDER) != null)
                && new Double(vecColumns.elementAt(PORCCALORI_ORDER).toString()) != null) {
                // Starts both sums on the first row with a column-8 value.
                if (cal_por_porc == null)
                    cal_por_porc = new Double(0);

                if (calorias == null)
                    calorias = new Double(0);

                // Adds the product of this row's columns 8 and 7 to the numerator.
                cal_por_porc =
                    new Double(
                        cal_por_porc.doubleValue()
                            + (
                                (new Double(vecColumns.elementAt(PORCCALORI_ORDER).toString())).doubleValue()
                                    * (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()));

                calorias = new Double(calorias.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (cal_por_porc != null && calorias != null && calorias.doubleValue() != 0) {
                    // The final guarded quotient before the last fuel is added.
                    fuel.setValor(cal_por_porc.doubleValue() / calorias.doubleValue());
                }
                addFuelToSectionPorcCalori(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                porcCalori.addList(group);
            }
        }

        return porcCalori;
    }

    /**
     * CoSpNeTiCM section: the same split, passes and end reordering, with level-3 values equal to
     * the sum of column 7 times 1,000,000 divided by the sum of column 10 over the fuel's run.
     */
    public ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM calculateCoSpNeTiCM(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            Vector vAux = (Vector) vecQueryResults.get(i);
            // Column 15 separates the E rows.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM coSpNeTiCM =
            calculateCoSpNeTiCMRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculateCoSpNeTiCME(coSpNeTiCM, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // The list at count-2 is moved to the end.
        if (coSpNeTiCM.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List total =
                coSpNeTiCM.getList(coSpNeTiCM.getListCount() - 2);
            coSpNeTiCM.removeList(coSpNeTiCM.getListCount() - 2);
            coSpNeTiCM.addList(total);
        }

        return coSpNeTiCM;
    }

    /**
     * E pass for CoSpNeTiCM. For each run of fuel id it sums column 7 scaled by 1,000,000 and
     * column 10, then stores their quotient. The value is left unset when the column-10 sum is 0
     * or no row had both values.
     */
    private void calculateCoSpNeTiCME(
        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM coSpNeTiCM,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List group = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List();
        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        // Numerator sum, already scaled by 1,000,000.
        Double calorias = null;
        Double produccion = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (calorias != null && produccion != null && produccion.doubleValue() != 0) {
                        // Example: calorie cells 1 and 1 with production 1000 and 3000 give 2e6 /
                        // 4000 = 500.
                        fuel.setValor(calorias.doubleValue() / produccion.doubleValue());
                    }
                    addFuelToSectionCoSpNeTiCM(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos();
                    calorias = null;
                    produccion = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 23.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_CONSUMO_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CALORIE_ORDER) != null)
                && new Double(vecColumns.elementAt(CALORIE_ORDER).toString()) != null
                && (vecColumns.elementAt(PRNETICMB_ORDER) != null)
                && new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString()) != null) {

                // Both sums start null and are filled together, so the joint test starts the
                // numerator exactly when the denominator starts.
                if (calorias == null && produccion == null)
                    calorias = new Double(0);

                if (produccion == null)
                    produccion = new Double(0);

                // Operator precedence scales only the current cell: a running 2e6 plus a cell of 1
                // gives 3e6.
                calorias =
                    new Double(calorias.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()
                        * 1000000);
                produccion =
                    new Double(produccion.doubleValue() + (new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (calorias != null && produccion != null && produccion.doubleValue() != 0) {
                    // The last run completes with the same guarded quotient.
                    fuel.setValor(calorias.doubleValue() / produccion.doubleValue());
                }
                addFuelToSectionCoSpNeTiCM(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                coSpNeTiCM.addList(group);
            }
        }
    }

    /**
     * Regular pass for CoSpNeTiCM: lists per group run and entries per fuel run, each holding the
     * column-7 sum times 1,000,000 over the column-10 sum, counting only rows where both cells are
     * non-null.
     */
    private ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM calculateCoSpNeTiCMRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM coSpNeTiCM = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM();
        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List group = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List();
        ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double calorias = null;
        Double produccion = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // Flags the group change for the flush and switch below.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (calorias != null && produccion != null && produccion.doubleValue() != 0) {
                        // Ratio of the finished fuel, left unset when the production sum is 0.
                        fuel.setValor(calorias.doubleValue() / produccion.doubleValue());
                    }
                    addFuelToSectionCoSpNeTiCM(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos();
                    calorias = null;
                    produccion = null;
                }
            }

            // Appends the finished group and opens a new list.
            if (bGroupChange) {
                coSpNeTiCM.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM.List.Datos();
                calorias = null;
                produccion = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 23.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_CONSUMO_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CALORIE_ORDER) != null)
                && new Double(vecColumns.elementAt(CALORIE_ORDER).toString()) != null
                && (vecColumns.elementAt(PRNETICMB_ORDER) != null)
                && new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString()) != null) {

                // A row enters the sums only when both column 7 and column 10 are non-null.
                if (calorias == null)
                    calorias = new Double(0);

                if (produccion == null)
                    produccion = new Double(0);

                // Only the current cell is multiplied by 1,000,000 before it is added.
                calorias =
                    new Double(calorias.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()
                        * 1000000);
                produccion =
                    new Double(produccion.doubleValue() + (new Double(vecColumns.elementAt(PRNETICMB_ORDER).toString())).doubleValue());
            }
            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (calorias != null && produccion != null && produccion.doubleValue() != 0) {
                    // The final ratio before the last fuel and group are added.
                    fuel.setValor(calorias.doubleValue() / produccion.doubleValue());
                }
                addFuelToSectionCoSpNeTiCM(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                coSpNeTiCM.addList(group);
            }
        }

        return coSpNeTiCM;
    }

    /**
     * CoSpBrTiCM section: like calculateCoSpNeTiCM, with column 9 as the divisor.
     */
    public ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM calculateCoSpBrTiCM(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            Vector vAux = (Vector) vecQueryResults.get(i);
            // Column 15 decides between the E and regular passes.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM coSpBrTiCM =
            calculateCoSpBrTiCMRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculateCoSpBrTiCME(coSpBrTiCM, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // The list at count-2 is moved to the end.
        if (coSpBrTiCM.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List total =
                coSpBrTiCM.getList(coSpBrTiCM.getListCount() - 2);
            coSpBrTiCM.removeList(coSpBrTiCM.getListCount() - 2);
            coSpBrTiCM.addList(total);
        }

        return coSpBrTiCM;
    }

    /**
     * E pass for CoSpBrTiCM. For each run of fuel id, the numerator sums column 7 times 1,000,000
     * and the denominator sums column 9. Their quotient becomes the value when the denominator is
     * non-zero.
     */
    private void calculateCoSpBrTiCME(
        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM coSpBrTiCM,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidRequest, SQLException {

        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List group = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List();
        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        // Numerator and denominator start null and are reset at each flush.
        Double dataNumerador = null;
        Double dataDenominador = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {

                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (dataNumerador != null && dataDenominador != null && dataDenominador.doubleValue() != 0) {
                        // Example: a calorie cell of 3 with a column-9 cell of 6000 gives 3e6 /
                        // 6000 = 500.
                        fuel.setValor(dataNumerador.doubleValue() / dataDenominador.doubleValue());
                    }
                    addFuelToSectionCoSpBrTiCM(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos();
                    dataNumerador = null;
                    dataDenominador = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 23.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_CONSUMO_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CALORIE_ORDER) != null)
                && new Double(vecColumns.elementAt(CALORIE_ORDER).toString()) != null
                && (vecColumns.elementAt(PRBRTICMB_ORDER) != null)
                && new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString()) != null) {

                // Both sums start on the first row carrying both column 7 and column 9.
                if (dataNumerador == null)
                    dataNumerador = new Double(0);

                if (dataDenominador == null)
                    dataDenominador = new Double(0);

                // Precedence scales the current column-7 cell, not the running sum.
                dataNumerador =
                    new Double(dataNumerador.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()
                        * 1000000);
                dataDenominador =
                    new Double(
                        dataDenominador.doubleValue() + (new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (dataNumerador != null && dataDenominador != null && dataDenominador.doubleValue() != 0) {
                    // The final guarded quotient before the last add.
                    fuel.setValor(dataNumerador.doubleValue() / dataDenominador.doubleValue());
                }
                addFuelToSectionCoSpBrTiCM(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                coSpBrTiCM.addList(group);
            }
        }
    }

    /**
     * Regular pass for CoSpBrTiCM: lists per group run and entries per fuel run, with values equal
     * to the scaled column-7 sum over the column-9 sum.
     */
    private ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM calculateCoSpBrTiCMRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM coSpBrTiCM = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM();
        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List group = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List();
        ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double dataNumerador = null;
        Double dataDenominador = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // Flags the group change.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (dataNumerador != null && dataDenominador != null && dataDenominador.doubleValue() != 0) {
                        // Quotient of the finished fuel, left unset when the column-9 sum is 0.
                        fuel.setValor(dataNumerador.doubleValue() / dataDenominador.doubleValue());
                    }
                    addFuelToSectionCoSpBrTiCM(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos();
                    dataNumerador = null;
                    dataDenominador = null;
                }
            }

            // Appends the finished group and opens a new list.
            if (bGroupChange) {
                coSpBrTiCM.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM.List.Datos();
                dataNumerador = null;
                dataDenominador = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 23.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_CONSUMO_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(CALORIE_ORDER) != null)
                && new Double(vecColumns.elementAt(CALORIE_ORDER).toString()) != null
                && (vecColumns.elementAt(PRBRTICMB_ORDER) != null)
                && new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString()) != null) {

                // Rows lacking column 7 or column 9 are left out of both sums.
                if (dataNumerador == null)
                    dataNumerador = new Double(0);

                if (dataDenominador == null)
                    dataDenominador = new Double(0);

                // Adds this row's column 7 times 1,000,000 to the numerator.
                dataNumerador =
                    (new Double(dataNumerador.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()
                        * 1000000));
                dataDenominador =
                    new Double(
                        dataDenominador.doubleValue() + (new Double(vecColumns.elementAt(PRBRTICMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (dataNumerador != null && dataDenominador != null && dataDenominador.doubleValue() != 0) {
                    // The final quotient on the last row.
                    fuel.setValor(dataNumerador.doubleValue() / dataDenominador.doubleValue());
                }
                addFuelToSectionCoSpBrTiCM(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                coSpBrTiCM.addList(group);
            }
        }

        return coSpBrTiCM;
    }

    /**
     * PCIxTip section: the same split, passes and end reordering. Level-3 values are replaced
     * inside addFuelToSectionPCIxTip by a total over the fuel's id.
     */
    public ICenOpePaMeTermoExtendedRequest.PCIxTip calculatePCIxTip(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            Vector vAux = (Vector) vecQueryResults.get(i);
            // Column 15 decides between the E and regular passes.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.PCIxTip pCIxTip =
            calculatePCIxTipRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculatePCIxTipE(pCIxTip, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // The list at count-2 is moved to the end.
        if (pCIxTip.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.PCIxTip.List total =
                pCIxTip.getList(pCIxTip.getListCount() - 2);
            pCIxTip.removeList(pCIxTip.getListCount() - 2);
            pCIxTip.addList(total);
        }

        return pCIxTip;
    }

    /**
     * E pass for PCIxTip. For each run of fuel id, rows with a column-12 value add column 7 times
     * 1,000,000 and column 11. The flushed value is their quotient, with column 11 first
     * multiplied by 1000 unless the type is gaseous. addFuelToSectionPCIxTip then recomputes the
     * value from the fuel's idCombustible.
     */
    private void calculatePCIxTipE(
        ICenOpePaMeTermoExtendedRequest.PCIxTip pCIxTip,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidRequest, SQLException {

        ICenOpePaMeTermoExtendedRequest.PCIxTip.List group = new ICenOpePaMeTermoExtendedRequest.PCIxTip.List();
        ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        // Numerator already scaled by 1,000,000; it is reset together with consumo after each
        // flush.
        Double calorias = null;
        Double consumo = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (calorias != null && consumo != null && consumo.doubleValue() != 0) {
                        // The gaseous test uses the type copied from the run's last row. Rescaling
                        // after the zero test is enough, because x times 1000 is zero only when x
                        // is.
                        if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                            consumo = new Double(consumo.doubleValue() * 1000);

                        // Example: 5e6 over a non-gaseous consumption of 2 gives 5e6 / 2000 =
                        // 2500.
                        fuel.setValor(calorias.doubleValue() / consumo.doubleValue());
                    }
                    addFuelToSectionPCIxTip(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos();
                    calorias = null;
                    consumo = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 22, which readData turns from null into an empty string.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PCI_ORDER).toString());
            // The fuel id from column 1, which addFuelToSectionPCIxTip uses to recompute this
            // entry.
            fuel.setIdCombustible(new Long(vecColumns.elementAt(N_COMBUSTIBLE_ORDER).toString()).longValue());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PCIXTIP_ORDER) != null)
                && new Double(vecColumns.elementAt(PCIXTIP_ORDER).toString()) != null) {

                // The sums start on a row with a column-12 value; that row's columns 7 and 11 must
                // be non-null, since toString is called on them.
                if (calorias == null)
                    calorias = new Double(0);

                if (consumo == null)
                    consumo = new Double(0);

                // Only the current column-7 cell is multiplied by 1,000,000.
                calorias =
                    new Double(calorias.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()
                        * 1000000);

                consumo = new Double(consumo.doubleValue() + (new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (calorias != null && consumo != null && consumo.doubleValue() != 0) {

                    // The same rescale and division for the last run.
                    if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                        consumo = new Double(consumo.doubleValue() * 1000);

                    fuel.setValor(calorias.doubleValue() / consumo.doubleValue());
                }
                addFuelToSectionPCIxTip(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                pCIxTip.addList(group);
            }
        }
    }

    /**
     * Regular pass for PCIxTip: lists per group run and entries per fuel run. Each value is
     * computed as in the E pass and then recomputed by addFuelToSectionPCIxTip for the group and
     * fuel id.
     */
    private ICenOpePaMeTermoExtendedRequest.PCIxTip calculatePCIxTipRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PCIxTip pCIxTip = new ICenOpePaMeTermoExtendedRequest.PCIxTip();
        ICenOpePaMeTermoExtendedRequest.PCIxTip.List group = new ICenOpePaMeTermoExtendedRequest.PCIxTip.List();
        ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double calorias = null;
        Double consumo = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // Flags the group change.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (calorias != null && consumo != null && consumo.doubleValue() != 0) {
                        // Non-gaseous consumption is brought to the scale used by the header
                        // formula before dividing.
                        if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                            consumo = new Double(consumo.doubleValue() * 1000);

                        fuel.setValor(calorias.doubleValue() / consumo.doubleValue());
                    }
                    addFuelToSectionPCIxTip(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos();
                    calorias = null;
                    consumo = null;
                }
            }

            // Appends the finished group and opens a new list.
            if (bGroupChange) {
                pCIxTip.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.PCIxTip.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.PCIxTip.List.Datos();
                calorias = null;
                consumo = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 22.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PCI_ORDER).toString());
            // Column 1 carries the fuel id that the PCIxTip header method filters on.
            fuel.setIdCombustible(new Long(vecColumns.elementAt(N_COMBUSTIBLE_ORDER).toString()).longValue());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PCIXTIP_ORDER) != null)
                && new Double(vecColumns.elementAt(PCIXTIP_ORDER).toString()) != null) {

                // Accumulation is gated on column 12, while the sums read columns 7 and 11.
                if (calorias == null)
                    calorias = new Double(0);
                if (consumo == null)
                    consumo = new Double(0);

                // Adds the current column-7 cell times 1,000,000.
                calorias =
                    new Double(calorias.doubleValue() + (new Double(vecColumns.elementAt(CALORIE_ORDER).toString())).doubleValue()
                        * 1000000);

                consumo = new Double(consumo.doubleValue() + (new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (calorias != null && consumo != null && consumo.doubleValue() != 0) {
                    if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                        consumo = new Double(consumo.doubleValue() * 1000);

                    fuel.setValor(calorias.doubleValue() / consumo.doubleValue());
                }
                // The last fuel's value is recomputed inside this call before the group is
                // appended.
                addFuelToSectionPCIxTip(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                pCIxTip.addList(group);
            }
        }

        return pCIxTip;
    }

    /**
     * PorcZolfo section: the same split, passes and end reordering. Level-3 values equal the
     * column-27 sum divided by the column-11 sum, the latter multiplied by 1000 unless the type is
     * gaseous.
     */
    public ICenOpePaMeTermoExtendedRequest.PorcZolfo calculatePorcZolfo(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, SQLException, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            Vector vAux = (Vector) vecQueryResults.get(i);
            // Column 15 decides between the E and regular passes.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.PorcZolfo porcZolfo =
            calculatePorcZolfoRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculatePorcZolfoE(porcZolfo, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // The list at count-2 is moved to the end.
        if (porcZolfo.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.PorcZolfo.List total =
                porcZolfo.getList(porcZolfo.getListCount() - 2);
            porcZolfo.removeList(porcZolfo.getListCount() - 2);
            porcZolfo.addList(total);
        }

        return porcZolfo;
    }

    /**
     * E pass for PorcZolfo. For each run of fuel id, rows with a column-17 value add column 27 and
     * column 11. The flushed value is their quotient after the non-gaseous rescale, and it is left
     * unset when column 11 sums to 0.
     */
    private void calculatePorcZolfoE(
        ICenOpePaMeTermoExtendedRequest.PorcZolfo porcZolfo,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidResult, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PorcZolfo.List group = new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List();
        ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        // Numerator sum of column 27; null until a row with a column-17 value arrives.
        Double azufreConsumo = null;
        Double consumo = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (azufreConsumo != null && consumo != null && consumo.doubleValue() != 0) {
                        // The rescale uses the type from the run's last row.
                        if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                            consumo = new Double(consumo.doubleValue() * 1000);

                        // Example: 30 over a non-gaseous consumption of 2 gives 30 / 2000 = 0.015.
                        fuel.setValor(azufreConsumo.doubleValue() / consumo.doubleValue());
                    }
                    addFuelToSectionPorcZolfo(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos();
                    azufreConsumo = null;
                    consumo = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 25.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PORCENTAJE_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PORCZOLFO_ORDER) != null)
                && new Double(vecColumns.elementAt(PORCZOLFO_ORDER).toString()) != null) {

                // Column 17 gates the row; columns 27 and 11 on that row must then be non-null.
                if (azufreConsumo == null)
                    azufreConsumo = new Double(0);

                if (consumo == null)
                    consumo = new Double(0);

                // Adds the current column-27 cell.
                azufreConsumo =
                    new Double(
                        azufreConsumo.doubleValue() + (new Double(vecColumns.elementAt(AZUFRE_CONSUMO_ORDER).toString())).doubleValue());

                consumo = new Double(consumo.doubleValue() + (new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total

                if (azufreConsumo != null && consumo != null && consumo.doubleValue() != 0) {
                    // The same rescale and division for the last run.
                    if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                        consumo = new Double(consumo.doubleValue() * 1000);

                    fuel.setValor(azufreConsumo.doubleValue() / consumo.doubleValue());
                }

                addFuelToSectionPorcZolfo(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                porcZolfo.addList(group);
            }
        }
    }

    /**
     * Regular pass for PorcZolfo: lists per group run and entries per fuel run, with values
     * computed as in the E pass.
     */
    private ICenOpePaMeTermoExtendedRequest.PorcZolfo calculatePorcZolfoRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, SQLException, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.PorcZolfo porcZolfo = new ICenOpePaMeTermoExtendedRequest.PorcZolfo();
        ICenOpePaMeTermoExtendedRequest.PorcZolfo.List group = new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List();
        ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double azufreConsumo = null;
        Double consumo = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // Flags the group change.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (azufreConsumo != null && consumo != null && consumo.doubleValue() != 0) {
                        // Non-gaseous consumption is multiplied by 1000 before dividing, so 30 /
                        // (2 x 1000) = 0.015.
                        if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                            consumo = new Double(consumo.doubleValue() * 1000);

                        fuel.setValor(azufreConsumo.doubleValue() / consumo.doubleValue());
                    }
                    addFuelToSectionPorcZolfo(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos();
                    azufreConsumo = null;
                    consumo = null;
                }
            }

            // Appends the finished group and opens a new list.
            if (bGroupChange) {
                porcZolfo.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos();
                azufreConsumo = null;
                consumo = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 25.
            fuel.setUnidad(vecColumns.elementAt(UNIDAD_PORCENTAJE_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(PORCZOLFO_ORDER) != null)
                && new Double(vecColumns.elementAt(PORCZOLFO_ORDER).toString()) != null) {

                // The sums begin on the first row with a column-17 value.
                if (azufreConsumo == null)
                    azufreConsumo = new Double(0);

                if (consumo == null)
                    consumo = new Double(0);

                // The column-27 cell is added to the numerator.
                azufreConsumo =
                    new Double(
                        azufreConsumo.doubleValue() + (new Double(vecColumns.elementAt(AZUFRE_CONSUMO_ORDER).toString())).doubleValue());

                consumo = new Double(consumo.doubleValue() + (new Double(vecColumns.elementAt(CONTIPCMB_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (azufreConsumo != null && consumo != null && consumo.doubleValue() != 0) {
                    // The same rescale and division for the final run.
                    if (fuel.getIdTipo() != CenOpeShared.getTipoCombusGaseoso())
                        consumo = new Double(consumo.doubleValue() * 1000);

                    fuel.setValor(azufreConsumo.doubleValue() / consumo.doubleValue());
                }
                addFuelToSectionPorcZolfo(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                porcZolfo.addList(group);
            }
        }

        return porcZolfo;
    }

    /**
     * Rettifiche section: the same split, passes and end reordering, with level-3 values equal to
     * the unscaled column-21 sum.
     */
    public ICenOpePaMeTermoExtendedRequest.Rettifiche calculateRettifiche(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws CenBusinessRuleException, InvalidResult, SQLException, InvalidRequest, SQLException, CenBusinessRuleException, InvalidResult {

        int lSize = vecQueryResults.size();
        Vector vecRegularGroups = new Vector(_INITIAL_SIZE);
        Vector vecEGroups = new Vector(_INITIAL_SIZE);

        //recorro la lista y separa los que son Tipo de grupos E de los que no.
        for (int i = lSize - 1; i >= 0; i--) {
            Vector vAux = (Vector) vecQueryResults.get(i);
            // Column 15 decides between the E and regular passes.
            if (vAux.elementAt(15).toString().equals(CenOpeShared.getValorCaracTipoGrupoE()))
                vecEGroups.addElement(vAux);
            else
                vecRegularGroups.addElement(vAux);
        }

        ICenOpePaMeTermoExtendedRequest.Rettifiche rettifiche =
            calculateRettificheRegular(invert(vecRegularGroups), dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        sort(vecEGroups);
        calculateRettificheE(rettifiche, vecEGroups, dtBeginDate, dtEndDate, lIdSecuencialElementos, conn);

        // The list at count-2 is moved to the end.
        if (rettifiche.getListCount() > 1) {
            ICenOpePaMeTermoExtendedRequest.Rettifiche.List total =
                rettifiche.getList(rettifiche.getListCount() - 2);
            rettifiche.removeList(rettifiche.getListCount() - 2);
            rettifiche.addList(total);
        }

        return rettifiche;
    }

    /**
     * E pass for Rettifiche: for each run of fuel id, sums column 21 into the level-3 value of the
     * single E list.
     */
    private void calculateRettificheE(
        ICenOpePaMeTermoExtendedRequest.Rettifiche rettifiche,
        Vector vecEGroups,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws InvalidResult, CenBusinessRuleException, InvalidResult, SQLException, InvalidResult, InvalidRequest {

        ICenOpePaMeTermoExtendedRequest.Rettifiche.List group = new ICenOpePaMeTermoExtendedRequest.Rettifiche.List();
        ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos();
        Vector vecColumns;
        long lIdFuel = -1;
        Double data = null;
        Double dataPot = null;

        long lRows = vecEGroups.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecEGroups.elementAt(i);

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1) {

                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue());

                    // Flushes the previous fuel, with headers computed from vecEGroups.
                    addFuelToSectionRettifiche(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecEGroups);
                    fuel = new ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos();
                    data = null;
                }
            }

            group.setDesGrupo(CenOpeShared.getValorCaracTipoGrupoE());
            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 20, as in ConTipCmb.
            fuel.setUnidad(vecColumns.elementAt(UNIT_ORDER).toString());

            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(RETTIFICHE_ORDER) != null)
                && new Double(vecColumns.elementAt(RETTIFICHE_ORDER).toString()) != null) {
                // Example: cells 5, null and -2 give 3; negative values are added as they come.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(RETTIFICHE_ORDER).toString())).doubleValue());
            }

            if (dataPot != null) {
                dataPot = new Double(dataPot.doubleValue() + (new Double(vecColumns.elementAt(16).toString())).doubleValue());
            }

            // Completes the final fuel and appends the E list.
            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null) {
                    fuel.setValor(data.doubleValue());
                }
                addFuelToSectionRettifiche(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecEGroups);
                rettifiche.addList(group);
            }
        }
    }

    /**
     * Regular pass for Rettifiche: lists per group run and entries per fuel run holding the
     * column-21 sum.
     */
    private ICenOpePaMeTermoExtendedRequest.Rettifiche calculateRettificheRegular(
        Vector vecQueryResults,
        Date dtBeginDate,
        Date dtEndDate,
        long lIdSecuencialElementos,
        Connection conn)
        throws SQLException, InvalidResult, SQLException, InvalidResult, InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest {
        ICenOpePaMeTermoExtendedRequest.Rettifiche rettifiche = new ICenOpePaMeTermoExtendedRequest.Rettifiche();
        ICenOpePaMeTermoExtendedRequest.Rettifiche.List group = new ICenOpePaMeTermoExtendedRequest.Rettifiche.List();
        ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos fuel =
            new ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos();

        Vector vecColumns;
        long lIdGroup = -1;
        long lIdFuel = -1;
        Double data = null;
        boolean bGroupChange = false;

        long lRows = vecQueryResults.size();

        for (int i = 0; i < lRows; i++) {
            vecColumns = (Vector) vecQueryResults.elementAt(i);

            //Cambio de Grupo
            if (new Long(vecColumns.elementAt(0).toString()).longValue() != lIdGroup) {
                //si es != de -1 es xq hubo un cambio de grupo
                if (lIdGroup != -1) {
                    // Flags the group change.
                    bGroupChange = true;
                }
            }

            //Cambio de Tipo Resto
            if (new Long(vecColumns.elementAt(1).toString()).longValue() != lIdFuel || bGroupChange) {
                //si es != de -1 es xq hubo un cambio de Tipo Resto
                if (lIdFuel != -1 || bGroupChange) {
                    //como cambio el Tipo Resto, vuelco los datos del TR
                    if (data != null)
                        fuel.setValor(data.doubleValue());

                    // Adds the finished fuel to the still-open group.
                    addFuelToSectionRettifiche(
                        group,
                        fuel,
                        dtBeginDate,
                        dtEndDate,
                        lIdSecuencialElementos,
                        conn,
                        vecQueryResults);
                    fuel = new ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos();
                    data = null;
                }
            }

            // Appends the finished group and opens a new list.
            if (bGroupChange) {
                rettifiche.addList(group);
                group = new ICenOpePaMeTermoExtendedRequest.Rettifiche.List();
                fuel = new ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos();
                data = null;

                bGroupChange = false;
            }

            group.setDesGrupo(vecColumns.elementAt(5).toString());
            group.setIdSecuencialElementos(new Long(vecColumns.elementAt(0).toString()).longValue());

            fuel.setDesCombustible(vecColumns.elementAt(4).toString());
            fuel.setIdTipo(new Long(vecColumns.elementAt(N_TIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesTipo(vecColumns.elementAt(TIPO_COMBUSTIBLE_ORDER).toString());
            fuel.setIdSubtipo(new Long(vecColumns.elementAt(N_SUBTIPO_COMBUSTIBLE_ORDER).toString()).longValue());
            fuel.setDesSubtipo(vecColumns.elementAt(SUBTIPO_COMBUSTIBLE_ORDER).toString());
            // The unit comes from column 20.
            fuel.setUnidad(vecColumns.elementAt(UNIT_ORDER).toString());

            lIdGroup = new Long(vecColumns.elementAt(0).toString()).longValue();
            lIdFuel = new Long(vecColumns.elementAt(1).toString()).longValue();

            //Genero valor calculado
            if ((vecColumns.elementAt(RETTIFICHE_ORDER) != null)
                && new Double(vecColumns.elementAt(RETTIFICHE_ORDER).toString()) != null) {
                // The sum starts on the first non-null column-21 cell.
                if (data == null)
                    data = new Double(0);

                data = new Double(data.doubleValue() + (new Double(vecColumns.elementAt(RETTIFICHE_ORDER).toString())).doubleValue());
            }

            if (i == (lRows - 1)) {
                //ultimo elemento del q debo imprimir un total
                if (data != null)
                    fuel.setValor(data.doubleValue());

                // Completes the last fuel and group.
                addFuelToSectionRettifiche(
                    group,
                    fuel,
                    dtBeginDate,
                    dtEndDate,
                    lIdSecuencialElementos,
                    conn,
                    vecQueryResults);
                rettifiche.addList(group);
            }
        }

        return rettifiche;
    }

    /**
     * Orders the E rows by fuel id ascending through ComparatorByFuel, which lets the E builders
     * fold all rows of one fuel into a single run. Collections.sort is stable, so rows with equal
     * ids keep their relative order.
     */
    private void sort(Vector vecToOrder) {
        Collections.sort(vecToOrder, new ComparatorByFuel());
    }

    /**
     * Returns a new Vector holding the input's elements in reverse order and leaves the input
     * unchanged; inserting each element at index 0 turns a, b, c into c, b, a. The calculate
     * methods use it to undo the reversal caused by their backwards split.
     */
    private Vector invert(Vector vecToInvert) {
        Vector vecResult = new Vector(_INITIAL_SIZE);

        long lSize = vecToInvert.size();
        for (int i = 0; i < lSize; i++) {
            // Every insert at index 0 shifts the elements already present, so the work grows with
            // the square of the row count.
            vecResult.add(0, vecToInvert.get(i));
        }

        return vecResult;
    }

    /**
     * Compares two row Vectors by the fuel id in column 1, for use by sort.
     */
    private class ComparatorByFuel implements Comparator {
        public int compare(Object o1, Object o2) {

            // Ids are parsed as long, so they order numerically, with 9 before 10, unlike a text
            // comparison; a null or non-numeric cell throws.
            long lIdFuel = new Long(((Vector) o1).elementAt(1).toString()).longValue();
            long lIdFuel2 = new Long(((Vector) o2).elementAt(1).toString()).longValue();

            if (lIdFuel > lIdFuel2)
                return 1;
            if (lIdFuel < lIdFuel2)
                return -1;
            return 0;
        }
    }

    /**
     * Starting capacity of the Vectors created in this class; they grow as rows are added.
     */
    private static int _INITIAL_SIZE = 10;

    /**
     * Zero-based positions in the row Vectors from readData, fixed by the select order of the
     * query. Column 7 is summed for Calorie and also supplies the PorcCalori weights, the CoSp
     * numerators and the PCIxTip numerator.
     */
    private static int CALORIE_ORDER = 7;
    /**
     * Column 11 is summed for ConTipCmb and is the divisor of PCIxTip and PorcZolfo.
     */
    private static int CONTIPCMB_ORDER = 11;
    /**
     * Column 9 is summed, then divided by 1000, for PrBrTiCmb, and divides the CoSpBrTiCM ratio.
     */
    private static int PRBRTICMB_ORDER = 9;

    private static String _ZERO = "0";
    /**
     * Concatenated to turn numeric values into Strings, and put in place of a null PCI unit by
     * readData.
     */
    private static String _EMPTY = "";

    /**
     * Column 10 plays the part for PrNeTiCmb and CoSpNeTiCM that column 9 plays for PrBrTiCmb and
     * CoSpBrTiCM.
     */
    private static int PRNETICMB_ORDER = 10;
    /**
     * Column 8 is the value averaged by PorcCalori, with column 7 as the weight.
     */
    private static int PORCCALORI_ORDER = 8;

    private static int COSPNETICM_ORDER = 13;
    private static int COSPBRTICM_ORDER = 14;

    /**
     * Column 12 decides whether a row contributes to the PCIxTip sums.
     */
    private static int PCIXTIP_ORDER = 12;

    /**
     * Column 17 decides whether a row contributes to the PorcZolfo sums, whose values come from
     * columns 27 and 11.
     */
    private static int PORCZOLFO_ORDER = 17;
    /**
     * Columns 18 and 19 hold the type and subtype ids, compared as text in isValid and parsed as
     * long for the Datos ids.
     */
    private static int N_TIPO_COMBUSTIBLE_ORDER = 18;
    private static int N_SUBTIPO_COMBUSTIBLE_ORDER = 19;

    /**
     * Columns 2 and 3 hold the type and subtype descriptions copied into each entry.
     */
    private static int TIPO_COMBUSTIBLE_ORDER = 2;
    private static int SUBTIPO_COMBUSTIBLE_ORDER = 3;

    /**
     * Column 20 holds the unit of ConTipCmb and Rettifiche entries; column 21 holds the value
     * summed by Rettifiche.
     */
    private static int UNIT_ORDER = 20;
    private static int RETTIFICHE_ORDER = 21;

    /**
     * Columns 22 to 26 hold the units shown by PCIxTip, by the CoSp sections, by the Pr sections,
     * by PorcCalori and PorcZolfo, and by Calorie, respectively. Only column 22 is replaced by an
     * empty string when null.
     */
    private static int UNIDAD_PCI_ORDER = 22;
    private static int UNIDAD_CONSUMO_ORDER = 23;
    private static int UNIDAD_PRODUCCION_ORDER = 24;
    private static int UNIDAD_PORCENTAJE_ORDER = 25;
    private static int UNIDAD_ENERGIA_ORDER = 26;

    /**
     * Column 27 is the numerator summed by PorcZolfo.
     */
    private static int AZUFRE_CONSUMO_ORDER = 27;

    /**
     * Column 1, the fuel id, drives fuel-run detection, the E-row sort and the PCIxTip per-fuel
     * totals. The builders and the comparator also read it directly at index 1.
     */
    private static int N_COMBUSTIBLE_ORDER = 1;
}
