package com.cydenex.ocen.operacion.qs;

/**
 * The permits associated with a generic permit without multi-area: its callers (CenOpePtccHelper,
 * CenOpePtccSolicitudPreviewReport, CenOpePtccUnifSolPreviewReport, CenOpePtccAccAislamPreviewReport)
 * send it the same argument block (type flag, permit id) and read the same columns as from
 * CENOPE_MET_PTCC_GET_PTS_ASOCIADOS_M_A, which serves both names.
 */
public class CENOPE_MET_PTCC_GET_PTS_ASOCIADOS extends CENOPE_MET_PTCC_GET_PTS_ASOCIADOS_M_A
{
}
