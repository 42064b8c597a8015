/*
 * Builds a user detail code made of a functional code, a five-digit sequence and the year, joined
 * by hyphens. generaCodDetalleUsu first fetches the functional code through
 * CenBdiSearchElementsHelper. It then reads the last COD_USU for the year with the GcqsQuerySystem
 * method CENOPE_MET_DERE_COD_USU_DETALLE and computes the next value. No state is kept between
 * calls, and the synchronized methods all lock the same instance, so calls through one helper run
 * one at a time.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDereCodDetailUsuHelper
{

    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private final Log logInstance = Log.getInstance();
    /**
     * yearAux is not used; codes are built for the iYear passed to generaCodDetalleUsu.
     */
    public CenOpeDereCodDetailUsuHelper(CenOpeRqHeaderData header, int yearAux) throws BusinessRuleException, InvalidResult
    {
    }

    /**
     * Synchronized only per instance, so separate instances can read the same sequence
     * concurrently. The lookup and the appended suffix both use iYear. Example: "F1",
     * "00042" and iYear give "F1-00042-" followed by iYear. If either part is null, the result is
     * "".
     */
    public synchronized String generaCodDetalleUsu(CenOpeRqHeaderData header, String idSeqFuncional, int iYear)
        throws SQLException, InvalidResult, BusinessRuleException
    {
        String numSecuencia = null;
        String codFunc = null;
        String cadena = "";
        // The functional code is fetched before the sequence, and an exception from either lookup
        // leaves the method without producing a code.
        codFunc = getCodFuncional(header, idSeqFuncional);
        numSecuencia = getSecuencia(Integer.toString(iYear), header);
        if(numSecuencia != null)
            incrementaSecuencia(numSecuencia);
        // A null COD_USU in the query row leaves numSecuencia null, and the method then returns
        // the empty string.
        if(numSecuencia != null && codFunc != null)
            cadena = codFunc + "-" + numSecuencia + "-" + iYear;
        return cadena;
    }

    private String getCodFuncional(CenOpeRqHeaderData header, String idSeqFuncional)
        throws BusinessRuleException, InvalidResult
    {
        // The BDI helper takes its own header type, so language, profile, user, country and
        // connection are copied across one field at a time.
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setCountry(header.getCountry());
        bdiHeader.setConn(header.getConn());
        CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper();
        CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
        Vector vResult = new Vector();
        String sCodFuncional;
        searchElementsData.setIdentifType("3");
        searchElementsData.setIdentif(idSeqFuncional);
        searchElementsData.setIdCharGeneral("4");
        vResult = searchElementsHelper.getGeneralCharact(bdiHeader, searchElementsData);
        // Element 1 of the result holds the code, so the lookup must return at least two elements
        // or elementAt throws.
        sCodFuncional = (String)vResult.elementAt(1);
        sCodFuncional.length();
        if(sCodFuncional.length() > 14)
            sCodFuncional = sCodFuncional.substring(0, 13);
        return sCodFuncional;
    }

    /**
     * Returns the next sequence for the year as text padded to five digits, or null when the
     * matching row has a null COD_USU.
     */
    private synchronized String getSecuencia(String year, CenOpeRqHeaderData header) throws BusinessRuleException
    {
        Language language = header.getLanguage();
        Country country = header.getCountry();
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        String sMethodName = null;
        ResourceBundle errorBundle = null;
        // The bundle is loaded for the header's language and country and cast to
        // CenOpeResourceBundle, so the name must resolve to that class.
        errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));
        Object errores[] = null;
        String numSecuencia = "00001";
        Vector vArguments = new Vector(1);
        Vector vArgumentsForQuery = new Vector(2);
        try
        {
            String nameQuery;
            vArgumentsForQuery.addElement(year);
            // Arguments are nested, with one inner vector per query; here the inner vector holds
            // only the year.
            vArguments.addElement(vArgumentsForQuery);
            sMethodName = "CENOPE_MET_DERE_COD_USU_DETALLE";
            querySystem = new GcqsQuerySystem(sMethodName, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            Vector vResults = querySystem.getResults();
            // Only the first result is examined, and only when its query name is
            // CENOPE_QRY_DERE_COD_USU_DETALLE; otherwise the default 00001 stays.
            if(vResults.size() > 0)
            {
                Vector vAux = (Vector)vResults.elementAt(0);
                nameQuery = (String)vAux.elementAt(0);
                if(nameQuery.equals("CENOPE_QRY_DERE_COD_USU_DETALLE") && vAux.elementAt(1) != null)
                {
                    rs = (ResultSet)vAux.elementAt(1);
                    // Only the first row is used, so the query's ordering decides which COD_USU
                    // counts as the latest.
                    if(rs.next())
                        numSecuencia = rs.getString("COD_USU");
                    if(rs != null)
                        rs.close();
                }
            }
            if(numSecuencia != null)
            {
                // COD_USU 00041 parses to 41, becomes 42 and is padded to 00042. With no row, the
                // default 00001 becomes 00002. Values of five or more digits are neither padded
                // nor cut, so 99999 becomes 100000.
                numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
                int longitudSecuencia = numSecuencia.length();
                if(longitudSecuencia < 5)
                {
                    for(int i = 0; i < 5 - longitudSecuencia; i++)
                        numSecuencia = "0" + numSecuencia;

                }
            }
        }
        catch(GcqsQuerySystemException e)
        {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            errores = (new Object[] {
                e.toString()
            });
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
        catch(SQLException e)
        {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            errores = (new Object[] {
                e.toString()
            });
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
        }
        catch(NumberFormatException e)
        {
            // A non-numeric COD_USU falls back to 00001 without being incremented.
            numSecuencia = "00001";
        }
        finally
        {
            try
            {
                // Runs after both success and failure; an SQLException here throws from finally
                // and replaces any exception already leaving the try.
                if(querySystem != null)
                    querySystem.closeStatements();
            }
            catch(SQLException e)
            {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                errores = (new Object[] {
                    e.toString()
                });
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
            }
        }
        return numSecuencia;
    }

    private synchronized void incrementaSecuencia(String codSecuencial)
    {
        // Applies the same rule as getSecuencia: parse, add one, then pad to five digits; for
        // example 00042 gives 00043.
        String numSecuencia = Integer.toString(Integer.parseInt(codSecuencial) + 1);
        int longitudSecuencia = numSecuencia.length();
        if(longitudSecuencia < 5)
        {
            for(int i = 0; i < 5 - longitudSecuencia; i++)
                numSecuencia = "0" + numSecuencia;

        }
        codSecuencial = numSecuencia;
    }
}
