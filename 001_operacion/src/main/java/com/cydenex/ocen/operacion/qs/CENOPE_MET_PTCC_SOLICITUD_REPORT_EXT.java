package com.cydenex.ocen.operacion.qs;

/**
 * The work permit request report without multi-area: its callers (CenOpePtccSolicitudPreviewReport,
 * CenOpePtccUnifSolPreviewReport) send it the same argument block (the permit id) and read the same
 * columns as from CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT_MULTI, which serves both names.
 */
public class CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT extends CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT_MULTI
{
}
