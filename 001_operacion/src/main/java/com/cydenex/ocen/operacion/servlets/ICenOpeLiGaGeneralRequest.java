/*
 * Describes the request input as four simple definitions: fecha_ini, fecha_fin, cod_grupo and
 * periodo. Typed getters read them back by fetching the definition at the stored base index plus
 * the value's position and casting the returned object to its declared type.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeLiGaGeneralRequest extends Request, IValidable
{
	public static class __CenOpeLiGaGeneral__ extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;
		
		protected __CenOpeLiGaGeneral__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );
			
			ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Date( "fecha_ini", "", true ),
					new ExchangeVariable_Date( "fecha_fin", "" ),
					new ExchangeVariable_String( "cod_grupo", "", true ),
					new ExchangeVariable_Int( "periodo", "", true )
				};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}
		
		public __CenOpeLiGaGeneral__()
		{
			this( "CenOpeLiGaGeneral", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		public Date getFechaIni() throws InvalidRequest
		{
			// The cast to Date relies on position 0 holding an ExchangeVariable_Date, so
			// reordering the array would break these casts.
			return (Date) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
		}
		
		public Date getFechaFin() throws InvalidRequest
		{
			return (Date) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
		}
		
		public String getCodGrupo() throws InvalidRequest
		{
			return (String) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], false );
		}
		
		public int getPeriodo() throws InvalidRequest
		{
			// Unlike the other getters, this one passes true to readFieldValue and then unboxes
			// the Integer; a null return would throw NullPointerException at intValue.
			return ((Integer) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], true )).intValue();
		}
	}
	public Date getFechaIni() throws InvalidRequest;
	public Date getFechaFin() throws InvalidRequest;
	public String getCodGrupo() throws InvalidRequest;
	public int getPeriodo() throws InvalidRequest;
}
