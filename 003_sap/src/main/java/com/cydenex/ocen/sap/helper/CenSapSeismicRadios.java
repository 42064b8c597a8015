package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.sap.persistence.CensapSismiDepth;
import com.cydenex.ocen.sap.persistence.CensapSismiMagnitudes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Esta clase contiene el algoritmo de calculo de la influencia de un sismo.
 *
 */
public class CenSapSeismicRadios 
{
    /**
     * Interpola linealmente la distancia de influencia a partir de las dos magnitudes
     * registradas mas cercanas. Retorna -1 si no hay magnitud mayor que la indicada.
     */
    public static double getLinearInterpolation( Connection conn, CenSapResourceBundle resourceBundle, double douMagnitude )
            throws CenBusinessRuleException {
        double douDistance = 0,
               x1 = 0,
               x2 = -1,
               y1 = 0,
               y2 = 0;

        boolean booEncontrado = false;

        String strOrden = "MAGNITUDE";
        String strCondicion = "";

        Vector res = null;
        CensapSismiMagnitudes aux = null;

        double x = douMagnitude;

        try {
            res = CensapSismiMagnitudes.search( conn, strCondicion, strOrden );
            for( int i = 0; i < res.size() && !booEncontrado; i++ ) {
                aux = (CensapSismiMagnitudes) res.elementAt(i);
                // An equal magnitude counts as the lower bound, so an exact match returns that
                // row's own distance.
                if( aux.getMagnitude() > douMagnitude ) {
                    x2 = aux.getMagnitude();
                    y2 = aux.getDistance();
                    booEncontrado = true;
                }
                else {
                    x1 = aux.getMagnitude();
                    y1 = aux.getDistance();
                }
            } //end for
            if( booEncontrado ) {
                // If no row is at or below the magnitude, x1 and y1 stay 0 and the line starts at
                // the origin; e.g. rows (5, 100) and (6, 200) with x = 5.5 give 150.
                douDistance = y1 + ((y2 - y1) * (x - x1)/(x2 - x1));
            }
            else {
                douDistance = -1;
            }
        }
        catch ( SQLException e ) {
            // Database failures reach callers as a business rule error with code -100 and the
            // bundle message.
            throw new CenBusinessRuleException( -100,
                                                _KEY_DATABASE_ERROR,
                                                resourceBundle.getString( _KEY_DATABASE_ERROR ),
                                                Exception_helper.getStackTrace( e ) );
        }
        return douDistance;
    }


    /**
     * Retorna el radio PSA definido genericamente, a partir de la información del BDI.
     *
     * @param douInfluence  Radio de influencia del sismo.
     * @return double
     * @exception CenBusinessRuleException
     *
     * se usa para extraer el valor de seguridad que se usa por defecto para calcular el
     * radio PSA
     */
    public static double getSecurityRadio( double douInfluence ) throws CenBusinessRuleException {
        return douInfluence * _SAP_SECURITY_RADIO;
    }

    /**
     * Se seleccionan los dos niveles mas cercanos que acompañan al sismo, se utiliza para interpolar
     * una linea recta y de esta forma deducir los valores del sismo actual
     */
    public static Vector getSismiDepthLinInterp(Connection conn,
            CenSapResourceBundle resourceBundle,
            double douMagnitude)
    throws CenBusinessRuleException {
        
        double douRad1 = 0,
               douRad2 = 0,
               x1 = 0,
               x2 = -1,
               y1 = 0,
               y2 = 0,
               z1 = 0,
               z2 = 0;

           boolean booEncontrado = false;
        boolean booValueBefore = false; // verififaca que hayan datos antes del que se necesita

        String strOrden = "MAGNITUDE";
        String strCondicion = "";

        Vector res = null;
        Vector returnData = null;
        CensapSismiDepth aux = null;

        double x = douMagnitude;

        boolean chkNivel2Z1 = false, chkNivel2Z2 = false;

        try {
            res = CensapSismiDepth.search(conn, strCondicion, strOrden);

            for (int i = 0; i < res.size() && !booEncontrado; i++) {
                aux = (CensapSismiDepth) res.elementAt(i);
                if (aux.getMagnitude() > douMagnitude) {
                    x2 = aux.getMagnitude();
                    y2 = aux.getNivel1();
                    z2 = aux.getNivel2();
                    chkNivel2Z2 = aux.isNullNivel2();
                    booEncontrado = true;
                } else {
                    x1 = aux.getMagnitude();
                    y1 = aux.getNivel1();
                    z1 = aux.getNivel2();
                    chkNivel2Z1 = aux.isNullNivel2();
                    booValueBefore = true;
                } // end if
            } // end for

            // Unlike getLinearInterpolation, a magnitude below every row returns -1 here instead
            // of interpolating from zero.
            if (booEncontrado && booValueBefore) {
                // Because the rows come ordered by MAGNITUDE and the loop stops at the first
                // magnitude strictly greater than x, x2 > x >= x1 and the divisor is never zero;
                // e.g. rows (5, 10, 20) and (6, 14, 30) with x = 5.5 give 12 and 25.
                douRad1 = y1 + ((y2 - y1) * (x - x1) / (x2 - x1));
                // A null Nivel2 on either bounding row sets only the second radius to -1; the
                // first is still computed.
                if (chkNivel2Z1 || chkNivel2Z2) {
                    douRad2 = -1;
                } else {
                    douRad2 = z1 + ((z2 - z1) * (x - x1) / (x2 - x1));
                }// end if
            } else {
                douRad1 = -1;
                douRad2 = -1;
            } // end if

            // Position 0 holds the Nivel1 radius and position 1 the Nivel2 radius, each -1 when it
            // cannot be computed.
            returnData = new Vector();
            returnData.add(new Double(douRad1));
            returnData.add(new Double(douRad2));
        } catch (SQLException e) {
            throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR,
                                               resourceBundle.getString(_KEY_DATABASE_ERROR),
                                               com.cydenex.ocen.util.Exception_helper.getStackTrace(e));
        } // end try

        return returnData;
    }

    /**
     * Read once when the class loads, so later changes in CenBdiShared are not seen.
     */
    private static final double _SAP_SECURITY_RADIO = CenBdiShared.getSecurityRadio();
    
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
}
