package app.core;

import android.content.Context;
import android.content.res.Resources;

public class StringResourceProvider
{
    private final Resources resources;
    private final String packageName;

    public StringResourceProvider(Context context)
    {
        // Called before any use of context.
        AvailabilityUtils.requireContext(context);

        this.resources = context.getResources();
        // Names resolve in the package that owns ResourceIds1.packageResource, not necessarily the
        // context's own package.
        this.packageName = resources.getResourcePackageName(ResourceIds1.packageResource);
    }

    /**
     * String 리소스를 이름으로 가져옵니다.
     *
     * @param resourceName 리소스 이름 (예: "string_ok")
     * @return 문자열 값, 찾지 못하면 null 반환
     */
    public String getStringByName(String resourceName) {
        // getIdentifier returns 0 for an unknown name.
        int resId = resources.getIdentifier(resourceName, "string", packageName);
        if (resId != 0) {
            return resources.getString(resId);
        }
        return null;
    }
}
