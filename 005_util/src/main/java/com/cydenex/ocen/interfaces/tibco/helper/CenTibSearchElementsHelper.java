package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeInventario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Finds the inventory entries of the elements that the interface messages name.
 */
public class CenTibSearchElementsHelper {

    private static final String _SQL_INVENTARIO =
        "SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ?";

    private CenTibSearchElementsHelper() {
    }

    /** The inventory entry of the element with that sequential id, or null when there is none. */
    public static CenbdeInventario searchInventarioByIDSeqElements(Connection conn, Long idSecElementos) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(_SQL_INVENTARIO);
        try {
            ps.setLong(1, idSecElementos.longValue());
            ResultSet rs = ps.executeQuery();
            Long idInventario = rs.next() ? Long.valueOf(rs.getLong(1)) : null;
            rs.close();
            return idInventario == null ? null : CenbdeInventario.read(conn, idInventario.longValue());
        } finally {
            ps.close();
        }
    }
}
