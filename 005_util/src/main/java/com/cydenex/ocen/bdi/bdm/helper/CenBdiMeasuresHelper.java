package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;

/**
 * Configuracion de las medidas del BDM (CENBDM_MEDIDAS): modificacion de una medida con su
 * bloqueo optimista y comprobacion de que los limites de una alarma caben en los de la medida.
 */
public class CenBdiMeasuresHelper
{
	private static final String _KEY_LOCK = "ErrorOptimistLock";

	private static final String _SQL_UPDATE =
		"UPDATE CENBDM_MEDIDAS SET DES_MEDIDA = ?, COD_PARAM = ?, COD_TIPO_MEDIDA = ?, COD_ORIGEN = ?, "
		+ "COD_UNIDAD = ?, COD_PERIODO = ?, COD_TIPO_VALOR = ?, COD_TIPO_ENUM = ?, COD_FOR_ACT = ?, "
		+ "COD_EQMED_ACT = ?, ID_UBICACION = ?, COD_UTILIZACION = ?, COD_IMPORT_MEDIDA = ?, COD_PER_RECALCULO = ?, "
		+ "COD_TIPO_RECALCULO = ?, VALIDACION_AUTOMATICA = ?, GRADIENTE = ?, VALOR_MIN = ?, VALOR_MAX = ?, "
		+ "V_MIN_CONTADOR = ?, V_MAX_CONTADOR = ?, F_MODIFICABLE = ?, F_PROTEGIDA = ?, TIENE_MEDICIONES = ?, "
		+ "GESTION_CALENDARIO = ?, F_GUARDA_VALOR = ?, F_GUARDA_MAXMIN = ?, F_INDEX_ANT = ?, F_INDEX_POST = ?, "
		+ "FECHA_INI_VIGENCIA = ?, FECHA_FIN_VIGENCIA = ?, COD_USUARIO_ACT = ?, FEC_HOR_ACT = ?, "
		+ "OPTIMIST_LOCK = OPTIMIST_LOCK + 1 WHERE COD_MEDIDA = ? AND OPTIMIST_LOCK = ?";

	private CenBdiMeasuresHelper()
	{
	}

	/**
	 * Graba la configuracion de la medida si su bloqueo optimista no ha cambiado y la devuelve
	 * con el bloqueo nuevo; si otro la cambio antes, error de bloqueo optimista.
	 */
	public static CenBdiMeasurementData modifyMeasurement(CenRqHeaderData header, CenBdiMeasurementData data,
		ResourceBundle bundle) throws CenBusinessRuleException
	{
		int iRows = 0;
		try
		{
			PreparedStatement ps = header.getConn().prepareStatement(_SQL_UPDATE);
			try
			{
				ps.setString(1, data.getMeasurementDesc());
				ps.setLong(2, data.getParameterCode());
				ps.setLong(3, data.getMeasurementTypeCode());
				ps.setLong(4, data.getOriginCode());
				ps.setLong(5, data.getUnitCode());
				ps.setLong(6, data.getPeriodicityCode());
				ps.setLong(7, data.getValueTypeCode());
				ps.setLong(8, data.getEnumTypeCode());
				ps.setLong(9, data.getActForCode());
				ps.setLong(10, data.getActMDevCode());
				ps.setLong(11, data.getAllocationId());
				ps.setString(12, data.getCodUtilizacion());
				ps.setString(13, data.getCodImportMedida());
				ps.setString(14, data.getCodPerRecalculo());
				ps.setString(15, data.getCodTipoRecalculo());
				ps.setString(16, data.getValAut());
				setDouble(ps, 17, data.getGradiente(), data.getGradienteIsNull());
				setDouble(ps, 18, data.getMinValue(), data.getMinValueIsNull());
				setDouble(ps, 19, data.getMaxValue(), data.getMaxValueIsNull());
				setLong(ps, 20, data.getMinCountValue(), data.getMinCountValueIsNull());
				setLong(ps, 21, data.getMaxCountValue(), data.getMaxCountValueIsNull());
				ps.setString(22, data.getModifyFlag());
				ps.setString(23, data.getProtectedFlag());
				ps.setString(24, data.getHasMeasuresFlag());
				ps.setString(25, data.getGesCalendarFlag());
				ps.setString(26, data.getStoreValueFlag());
				ps.setString(27, data.getStoreMaxminFlag());
				ps.setString(28, data.getIndexAntFlag());
				ps.setString(29, data.getIndexPostFlag());
				ps.setTimestamp(30, data.getFechaIniVigencia() == null ? null : new Timestamp(data.getFechaIniVigencia().getTime()));
				ps.setTimestamp(31, data.getFechaFinVigencia() == null ? null : new Timestamp(data.getFechaFinVigencia().getTime()));
				ps.setString(32, data.getActualUser());
				ps.setTimestamp(33, new Timestamp(System.currentTimeMillis()));
				ps.setLong(34, data.getMeasurementCode());
				ps.setLong(35, data.getOptimistLock());
				iRows = ps.executeUpdate();
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw CenBdiMeasurementHelper.error(bundle, e);
		}
		if (iRows == 0)
			throw new CenBusinessRuleException(-100, _KEY_LOCK,
				bundle != null && bundle.containsKey(_KEY_LOCK) ? bundle.getString(_KEY_LOCK) : _KEY_LOCK);
		data.setOptimistLock(data.getOptimistLock() + 1);
		return data;
	}

	/**
	 * 0 si minimo de la medida <= minimo de la alarma <= maximo de la alarma <= maximo de la
	 * medida (un limite null no se compara); 1 si el minimo de la alarma queda bajo el de la
	 * medida, 2 si el maximo de la alarma supera el de la medida, 3 si la alarma tiene el minimo
	 * sobre el maximo.
	 */
	public static int checkRulesMaxMinOfMeasuresAndAlarms(Double dMinMeasure, Double dMinAlarm, Double dMaxAlarm,
		Double dMaxMeasure)
	{
		if (dMinMeasure != null && dMinAlarm != null && dMinAlarm.doubleValue() < dMinMeasure.doubleValue()) return 1;
		if (dMaxMeasure != null && dMaxAlarm != null && dMaxAlarm.doubleValue() > dMaxMeasure.doubleValue()) return 2;
		if (dMinAlarm != null && dMaxAlarm != null && dMinAlarm.doubleValue() > dMaxAlarm.doubleValue()) return 3;
		return 0;
	}

	private static void setDouble(PreparedStatement ps, int iIndex, double dValue, boolean bNull) throws SQLException
	{
		if (bNull) ps.setNull(iIndex, Types.NUMERIC);
		else ps.setDouble(iIndex, dValue);
	}

	private static void setLong(PreparedStatement ps, int iIndex, long lValue, boolean bNull) throws SQLException
	{
		if (bNull) ps.setNull(iIndex, Types.NUMERIC);
		else ps.setLong(iIndex, lValue);
	}
}
