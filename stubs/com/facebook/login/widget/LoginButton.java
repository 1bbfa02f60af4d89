// Stand-in for Facebook's login button, which the project only names as a field's type.
package com.facebook.login.widget;

public class LoginButton {
}
